/*
 * TableLayout subclass that only exposes the attribute-set constructor used for XML inflation,
 * adding no behaviour.
 */
package cos.android.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

public class ColorPickerPalette extends TableLayout {

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
