package net.obdatia.pingpong.activity;

import net.obdatia.pingpong.db.ModelList;
import net.obdatia.pingpong.fragment.BaseFragment;
import net.obdatia.pingpong.fragment.EightButtonFragment;

/**
 * The dance screen: the control screen with the model's button pad, whose buttons play the
 * per-model music moves (ControllerBase.getButtonDatas(View)).
 */
public class DanceActivity extends ControllerActivity {

    @Override
    BaseFragment getPad(ModelList model) {
        return new EightButtonFragment();
    }
}
