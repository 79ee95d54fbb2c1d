// Stands in for androidx.core's FontResourcesParserCompat.parse: reads a font XML up to its first tag and gives the font-family entry, or null.
package fontxml

import android.content.res.Resources
import org.xmlpull.v1.XmlPullParser

object FontXmlParser {
    /** A font-family resource; the framework loads its fonts from the resource id. */
    class FamilyEntry(@JvmField val tag: String)

    @JvmStatic
    fun parse(parser: XmlPullParser, @Suppress("UNUSED_PARAMETER") resources: Resources): FamilyEntry? {
        var type = parser.next()
        while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            type = parser.next()
        }
        if (type != XmlPullParser.START_TAG) {
            return null
        }
        return if (parser.name == "font-family") FamilyEntry(parser.name) else null
    }
}
