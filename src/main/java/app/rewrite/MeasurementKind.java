/*
 * Seven measurement categories, each carrying a fixed snake_case string in its public key field.
 */
package app.rewrite;

public enum MeasurementKind {
    Percentage("percentage"),
    FractionRatio("fraction_ratio"),
    DecimalMeasurement("decimal_measurement"),
    MoneyAmount("money_amount"),
    DateTime("date_time"),
    VersionModelCode("version_model_code"),
    RangeCount("range_count");

    public final String key;

    MeasurementKind(String key) {
        this.key = key;
    }
}
