// Stand-in for the ad service's wall: a plain screen that shows the "id" extra, no network, no ads.
package jp.maru.mrd.astawall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MrdAstaWallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Ad wall stand-in: " + getIntent().getStringExtra("id"));
        setContentView(text);
    }
}
