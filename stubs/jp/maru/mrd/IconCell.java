// Stand-in for the ad service's icon cell: a plain grey square, no network, no ads.
package jp.maru.mrd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class IconCell extends View {

    public IconCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void addToIconLoader(IconLoader<?> loader) {
    }

    public void setShouldDrawTitle(boolean shouldDrawTitle) {
    }
}
