/*
 * Runs the filler classifier, a trimmed length check, the list detector and the count parser over
 * the same text. Each result is translated into its CleanSourceAnalysis field, and no step uses
 * another's result.
 */
package app.planning

import androidx.lifecycle.U_2
import app.rewrite.CleanSourceAnalysis
import app.rewrite.Confidence
import app.rewrite.CountBucket
import app.rewrite.FillerClassifier
import app.rewrite.FillerProfiles
import app.rewrite.InputBucket
import app.rewrite.LengthBucket
import app.rewrite.Level2
import app.rewrite.ListFormatDetector
import app.rewrite.ListStyle2
import app.rewrite.LowFillerMedium
import app.rewrite.LowFillerShort
import app.rewrite.NumberWords
import app.rewrite.ParagraphLayout

/**
 * The shape of a transcript as a rewrite trace records it: its filler bucket (FillerClassifier),
 * its length (FillerClassifier's cut points of 80 and 200 characters, then 500), its paragraph
 * structure with how sure the list detector is, and the count of items it announces.
 */
fun profileText(text: String): CleanSourceAnalysis {
    val filler = FillerClassifier.classify(text)
    // The three identity checks against FillerProfiles come before the type checks, and any result
    // matching none of the five falls to LowFillerLong.
    val input = when {
        filler === FillerProfiles.SKIP -> InputBucket.Skip
        filler === FillerProfiles.FILLER_HEAVY -> InputBucket.FillerHeavy
        filler === FillerProfiles.SELF_CORRECTION_HEAVY -> InputBucket.SelfCorrectionHeavy
        filler is LowFillerShort -> InputBucket.LowFillerShort
        filler is LowFillerMedium -> InputBucket.LowFillerMedium
        else -> InputBucket.LowFillerLong
    }
    // The text is trimmed first, so whitespace-only text is Empty. For example, 150 characters
    // after trimming is not below 80 but is below 200, which gives Medium.
    val length = text.trim().length
    val lengthBucket = when {
        length == 0 -> LengthBucket.Empty
        length < 80 -> LengthBucket.Short
        length < 200 -> LengthBucket.Medium
        length < 500 -> LengthBucket.Long
        else -> LengthBucket.VeryLong
    }
    val layout = ListFormatDetector.classify(text)
    // Every ListStyle2 value is listed with no else, so a new value there stops this from
    // compiling until it is mapped.
    val structure = when (layout.need) {
        ListStyle2.NONE -> ParagraphLayout.None
        ListStyle2.SOFT_PARAGRAPH -> ParagraphLayout.SoftParagraph
        ListStyle2.EXPLICIT_LIST -> ParagraphLayout.UnorderedList
        ListStyle2.EXPLICIT_CHECKLIST -> ParagraphLayout.Checklist
        ListStyle2.MIXED -> ParagraphLayout.Mixed
    }
    val confidence = when (layout.confidence) {
        Level2.LOW -> Confidence.Low
        Level2.MEDIUM -> Confidence.Medium
        Level2.HIGH -> Confidence.High
    }
    // A null count gives CountBucket.Unknown; any other count is passed to U_2.f, whose result
    // becomes the bucket.
    val itemCount = NumberWords.parseCount(text)?.let { U_2.f(it) } ?: CountBucket.Unknown
    return CleanSourceAnalysis(input, lengthBucket, structure, confidence, itemCount)
}
