package app.lanvibex;

/** The quality lane a local model serves (LanveVelModel.mainPackagePath); BaselineSelector reads the ordinal. */
public enum Constraint {
    MixedGeneral,
    ChineseHighQualityGuarded
}
