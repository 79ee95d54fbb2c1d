/*
 * Two small composable bodies share this class, chosen by the int given to the constructor. Id 0
 * draws a vertical three-dot icon coloured with the scheme's onSurfaceVariant. Any other id draws
 * a fixed text label in the scheme's error colour. Both branches skip their group when Compose
 * allows it. The icon's vector is built on the first call and kept in a static field on
 * QuickNoteUiKt, so every instance reuses it.
 */
package app.quicknote2;

import app.keyboard.ui.CandidateList;
import material.ColorScheme;
import app.ui.IconComposables;
import app.ui.TextComposables;
import app.voiceinput.QuickNoteUiKt;
import kotlin.Unit;
import callbacks.Action2;
import graphics.ColorValues;
import graphics.SolidColorBrush;
import androidx.compose.runtime.Composer;
import strings.StringUtils;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

public final class OverflowMenuIcon implements Action2 {
    /**
     * 0 selects the icon body; every other value falls through to the default text branch.
     */
    public final int $r8$classId;
    public final ColorScheme colorScheme;

    public OverflowMenuIcon(ColorScheme colorScheme, int i) {
        this.$r8$classId = i;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ColorScheme colorScheme = this.colorScheme;
        Composer composer = (Composer) obj;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                // obj2 carries the change flags. When their low two bits equal 2 and the composer
                // reports it may skip, nothing is emitted and the group is skipped.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector imageVector = QuickNoteUiKt.cachedTintIcon;
                    // The vector is built only while the shared field is empty; later calls reuse
                    // the stored one.
                    if (imageVector == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = VectorDefaults.fillType;
                        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValues.Black);
                        // Traced on the 24 by 24 viewport, the path draws three circles of radius
                        // 2 centred on x 12. The first starts at (12,8) and goes round through
                        // (14,6), (12,4) and (10,6) back to (12,8), giving a centre at y 6. The
                        // next two start at (12,10) and (12,16) and give centres at y 12 and y 18.
                        CandidateList candidateListStartPath = StringUtils.startPath(12.0f, 8.0f);
                        candidateListStartPath.relCubicTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        candidateListStartPath.relQuadTo(-0.9f, -2.0f, -2.0f, -2.0f);
                        candidateListStartPath.relQuadTo(-2.0f, 0.9f, -2.0f, 2.0f);
                        candidateListStartPath.relQuadTo(0.9f, 2.0f, 2.0f, 2.0f);
                        candidateListStartPath.close();
                        candidateListStartPath.lineTo(12.0f, 10.0f);
                        candidateListStartPath.relCubicTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        candidateListStartPath.relQuadTo(0.9f, 2.0f, 2.0f, 2.0f);
                        candidateListStartPath.relQuadTo(2.0f, -0.9f, 2.0f, -2.0f);
                        candidateListStartPath.relQuadTo(-0.9f, -2.0f, -2.0f, -2.0f);
                        candidateListStartPath.close();
                        candidateListStartPath.lineTo(12.0f, 16.0f);
                        candidateListStartPath.relCubicTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        candidateListStartPath.relQuadTo(0.9f, 2.0f, 2.0f, 2.0f);
                        candidateListStartPath.relQuadTo(2.0f, -0.9f, 2.0f, -2.0f);
                        candidateListStartPath.relQuadTo(-0.9f, -2.0f, -2.0f, -2.0f);
                        candidateListStartPath.close();
                        // The fill is plain black and nothing here reads colorScheme, so the
                        // cached vector does not depend on which instance built it; the colour
                        // comes from the value passed to Icon below.
                        ImageVectorBuilder.addPath$default(imageVectorBuilder, candidateListStartPath.items, "", solidColorBrush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                        imageVector = imageVectorBuilder.build();
                        QuickNoteUiKt.cachedTintIcon = imageVector;
                    }
                    IconComposables.Icon(imageVector, "更多操作", null, colorScheme.onSurfaceVariant, composer, 48, 4);
                }
                return unit;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Every non-zero id reaches this text label, for example 1 or 7; only its
                    // colour comes from the scheme.
                    TextComposables.Text("删除文稿", null, colorScheme.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
        }
    }
}
