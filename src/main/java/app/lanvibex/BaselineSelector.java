/*
 * Returns the given model as the baseline, except that mainPackagePath ordinal 1 with any language
 * other than Chinese yields LanveVelModels.defaultModel instead.
 */
package app.lanvibex;

import app.util.CancelException;

import kotlin.jvm.internal.Intrinsics;

public final class BaselineSelector {
	public static LanveVelModel selectBaseline(LanveVelModel lanveVelModel, SpeechLanguage speechLanguage) {
		LanveVelModel lanveVelModel2 = LanveVelModels.defaultModel;
		Intrinsics.checkNotNullParameter((Object)((Object)lanveVelModel2), (String)"multilingualBaseline");
		int n = lanveVelModel.mainPackagePath.ordinal();
		if (n != 0) {
			// Any ordinal other than 0 or 1 throws CancelException(0).
			if (n != 1) {
				throw new CancelException(0);
			}
			if (speechLanguage != SpeechLanguage.Chinese) {
				lanveVelModel = lanveVelModel2;
			}
		}
		return lanveVelModel;
	}
}
