/*
 * Shows one robot model as a selectable card, filling its name, number and picture from the
 * fragment's arguments bundle (MODEL_POSITION, MODEL_NAME, MODEL_NO, GROUP_NUM), so those
 * arguments must be set before the view is created. onCreateView binds the views, writes the
 * texts, tints them with vertical gradients and picks the picture through setDrawable, matching on
 * the exact model name. A tap on the card goes through a one-second guard and is then passed to
 * the ModelSelect callback stored by getModelSelect. That callback must be stored before the first
 * tap, because the click handler calls it directly. The bindings made in onCreateView are released
 * in onDestroyView, so the view fields hold views only between those two calls.
 */
package net.obdatia.pingpong.fragment;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.obdatia.pingpong.R;

public class ModelCardFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by the unbinder, so these
     * are usable only while the view exists.
     */
    @BindView(R.id.ll_cardview)
    LinearLayout ll_cardview;
    @BindView(R.id.tv_model_name)
    TextView tv_model_name;
    @BindView(R.id.tv_model_num)
    TextView tv_model_num;
    @BindView(R.id.ll_cardview_frame)
    LinearLayout ll_cardview_frame;
    @BindView(R.id.iv_model_card)
    ImageView iv_model_card;


    /**
     * Model number as shown on the card: a two-digit number is kept as is and anything else gets
     * one leading zero, so 5 becomes "05" and 12 stays "12".
     */
    private String modelNumTxt;
    /**
     * Copied from the arguments so the click handler can hand them back to the callback unchanged.
     */
    private int modelNo, position;
    private ModelSelect modelSelect;
    private final String TAG = this.getClass().getName();
    /**
     * Time of the last accepted tap on the elapsedRealtime clock; starting at 0 lets the first tap
     * through once the device has been up for more than a second.
     */
    private long mLastClickTime = 0;


    /**
     * Fragments need a public no-argument constructor so the system can re-create them, which is
     * why the data arrives through arguments rather than constructor parameters.
     */
    public ModelCardFragment() {
    }

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_modelcard, container, false);
        // Must run before any view field below is touched, since the fields are null until bound.
        mUnbinder = ButterKnife.bind(this, view);


        position = getArguments().getInt("MODEL_POSITION");
        String modelName = getArguments().getString("MODEL_NAME");
        // Only the displayed text gets the " (Coming Soon)" suffix, matched ignoring case; the
        // stored name used for the picture and the callback stays unchanged.
        if (getArguments().getString("MODEL_NAME").equalsIgnoreCase("Scara Bot") ||
                getArguments().getString("MODEL_NAME").equalsIgnoreCase("Snake Bot")){
            modelName = modelName + " (Coming Soon)";
        }
        tv_model_name.setText(modelName);
        modelNo = getArguments().getInt("MODEL_NO");
        // Example: MODEL_NO 7 has one digit, so the else branch yields "07".
        if(String.valueOf(getArguments().getInt("MODEL_NO")).length() == 2){
            modelNumTxt = getArguments().getInt("MODEL_NO") + "";
        }else {
            modelNumTxt = "0"+String.valueOf(getArguments().getInt("MODEL_NO"));
        }
        // The group number and the padded model number are joined as text, so GROUP_NUM 3 with
        // MODEL_NO 7 shows "307".
        tv_model_num.setText(getArguments().getInt("GROUP_NUM") +modelNumTxt);


        // The gradient runs from y 0 down to the text size in pixels, and CLAMP keeps the end
        // color for anything drawn below that height.
        Shader textShaderNum = new LinearGradient(0, 0, 0, tv_model_num.getTextSize(),
                0x8C000000,0x80333333, Shader.TileMode.CLAMP  );
        tv_model_num.getPaint().setShader( textShaderNum );


        Shader textShaderModel = new LinearGradient(0, 0, 0, tv_model_name.getTextSize(),
                0xB3000000,0xB3333333, Shader.TileMode.CLAMP  );
        tv_model_name.getPaint().setShader( textShaderModel );

        // Passes the raw argument rather than the suffixed display text, otherwise the exact-match
        // switch would miss "Scara Bot" and "Snake Bot".
        setDrawable(getArguments().getString("MODEL_NAME"));

        return view;
    }

    @OnClick(R.id.ll_cardview)
    void onClickCardView() {
        // Taps that come less than 1000 ms after the last accepted one are dropped without
        // updating the timestamp, so a burst of taps triggers the callback once.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        modelSelect.modelSelect(getArguments().getString("MODEL_NAME"), modelNumTxt, modelNo, position);
    }

    /**
     * Gives the caller the card's outer frame; it returns null before the view is bound and after
     * onDestroyView.
     */
    public LinearLayout getLl_cardview_frame() {
        return ll_cardview_frame;
    }

    /**
     * Implemented by the card's host to learn which model was chosen; it receives the raw name,
     * the padded number text, the number and the card position.
     */
    public interface ModelSelect {

        public void modelSelect(String modelName, String modelNumTxt, int modelNo, int position);
    }

    /**
     * Stores the callback that onClickCardView calls; a later call replaces the earlier one.
     */
    public void getModelSelect(ModelSelect callback) {
        modelSelect = callback;
    }

    /**
     * Matching is exact and case-sensitive, and a name with no case leaves the layout's own image
     * untouched.
     */
    private void setDrawable(String modelName) {
        switch (modelName) {
            case "Biped Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_bipedbot);
                break;

            case "Battle Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_battlebot);
                break;

            case "Smart Tank":
                iv_model_card.setBackgroundResource(R.drawable.model_smarttank);
                break;


            case "Quad Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_quadbot);
                break;

            case "Shooting Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_shootingbot);
                break;

            case "Hex Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_hexbot);
                break;

            case "Snake Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_snakebot);
                break;

            case "Scara Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_scarabot);
                break;

            case "Crawling Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_crawlingbot);
                break;

            case "Horse Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_horsebot);
                break;

            case "Tank Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_tankbot);
                break;

            case "Worm Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_wormbot);
                break;

            // The two Twist Bot entries differ only in the number in brackets, with no space
            // before it, and each maps to its own picture.
            case "Twist Bot(6)":
                iv_model_card.setBackgroundResource(R.drawable.model_twistbotlong);
                break;

            case "Twist Bot(4)":
                iv_model_card.setBackgroundResource(R.drawable.model_twistbot_four);
                break;

            case "Robot Arm":
                iv_model_card.setBackgroundResource(R.drawable.model_robotarm);
                break;

            case "Balancing Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_balancing);
                break;

            case "Ant Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_antcar);
                break;

            case "Bridge Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_bridgebot);
                break;

            case "Seal Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_sealbot);
                break;

            case "Drawing Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_drawingbot);
                break;

            case "Acrobat Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_acrobatbot);
                break;


            case "Cleaner Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_cleanerbot);
                break;

            case "Omni Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_omnibot);
                break;

            case "Auto Car":
                iv_model_card.setBackgroundResource(R.drawable.model_autocar);
                break;

            case "Joint Car":
                iv_model_card.setBackgroundResource(R.drawable.model_jointcar);
                break;

            case "Human Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_humanbot);
                break;

            case "Twin Car":
                iv_model_card.setBackgroundResource(R.drawable.model_twincar);
                break;

            case "Crab Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_crabbot);
                break;

            case "Twist Car":
                iv_model_card.setBackgroundResource(R.drawable.model_twistcar);
                break;

            case "Skid Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_skidbot);
                break;

            case "Duck Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_duckbot);
                break;

            case "Rolling Car":
                iv_model_card.setBackgroundResource(R.drawable.model_rollingcar);
                break;

            case "Dancing Bot":
                iv_model_card.setBackgroundResource(R.drawable.model_dancingbot);
                break;
            // Unlike every other case, this one sets the image content rather than the background,
            // so it draws on top of whatever background the layout gives the view.
            case "Mono":
                iv_model_card.setImageResource(R.drawable.model_mono);
                break;

            default: {
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super; a second unbind on the same binder throws IllegalStateException.
        mUnbinder.unbind();
    }

}
