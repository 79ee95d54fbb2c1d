/*
 * Two constants, Asr and Llm, which ProperNounChangeHandler collects into the set it stores in
 * officialSources.
 */
package app.ui2;

public enum ProperNounSource {
    Asr,
    Llm;

    ProperNounSource() {
    }
}
