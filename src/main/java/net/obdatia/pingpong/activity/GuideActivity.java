/*
 * Shows a per-model guide image from the app's assets, or a "no device" text when that image
 * cannot be opened. onCreate builds an asset path from the model name in the launching intent and
 * passes it to getFromImgAssets, which switches which of the two views is visible. The back
 * control closes the screen and ignores repeat taps within one second.
 */
package net.obdatia.pingpong.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.io.InputStream;

import net.obdatia.pingpong.R;

public class GuideActivity extends BaseActivity {

  @BindView(R.id.ll_back)
  LinearLayout iv_back;
  @BindView(R.id.iv_guide)
  ImageView iv_guide;
  @BindView(R.id.tv_no_device)
  TextView tv_no_device;
  /**
   * Time of the last accepted back tap, read from the elapsedRealtime clock.
   */
  private long mLastClickTime = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);
    ButterKnife.bind(this);
    iv_guide.setVisibility(View.VISIBLE);
    tv_no_device.setVisibility(View.GONE);
    // A missing MODEL_NAME extra makes the path model_guide/null.png, so the screen shows the
    // no-device text unless an asset by that name exists.
    String modelName = getIntent().getStringExtra("MODEL_NAME");
    getFromImgAssets("model_guide/"+modelName+".png");
  }

  /**
   * Shows the image at the given assets path, or the "no device" text
   * if it cannot be opened.
   */
  public void getFromImgAssets(String path){
    try {
      InputStream istr=   getResources().getAssets().open(path);
      iv_guide.setVisibility(View.VISIBLE);
      tv_no_device.setVisibility(View.GONE);
      Drawable d = Drawable.createFromStream(istr, null);
      iv_guide.setImageDrawable(d);
      istr.close();
    } catch (IOException e) {
      e.printStackTrace();
      iv_guide.setVisibility(View.GONE);
      tv_no_device.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.iv_back)
  void onBackClick() {
    // A tap 600 ms after the last accepted one, say at 5000 ms after 4400 ms, is ignored.
    // elapsedRealtime is used because it does not jump when the wall clock is changed.
    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
      return;
    }
    mLastClickTime = SystemClock.elapsedRealtime();
    finish();
  }
}
