package net.obdatia.pingpong.activity;

import android.os.Bundle;

import io.realm.Realm;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.db.ModelList;
import net.obdatia.pingpong.fragment.BaseFragment;
import net.obdatia.pingpong.fragment.EightButtonFragment;
import net.obdatia.pingpong.fragment.FourButtonFragment;
import net.obdatia.pingpong.fragment.JoystickFragment;

/**
 * The control screen of a model. Its ModelList row picks the pad: JOYSTIC 1 the joystick,
 * BUTTON_TYPE 4 the four-button robot pad, else (BUTTON_TYPE 8) the eight-button car pad. The pad
 * gets the model's name and type as arguments.
 */
public class ControllerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controller);
        String modelName = getIntent().getStringExtra("MODEL_NAME");
        ModelList model = Realm.getDefaultInstance().where(ModelList.class).equalTo("MODEL_NM", modelName).findFirst();
        Bundle bundle = new Bundle();
        bundle.putString("MODEL_NAME", modelName);
        bundle.putString("MODEL_TYPE", model.getMODEL_TYPE());
        BaseFragment fragment = getPad(model);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ly_fragment_container, fragment)
                .commit();
    }

    BaseFragment getPad(ModelList model) {
        if (model.getJOYSTIC() == 1)
            return new JoystickFragment();
        if (model.getBUTTON_TYPE() == 4)
            return new FourButtonFragment();
        return new EightButtonFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // finishOtherActivity closes this screen with result 2004 when a cube disconnects.
        BleDevicesManager.getInstance(null).setmNowActivity(this);
    }
}
