package net.obdatia.pingpong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.obdatia.pingpong.R;

/**
 * Picks a signed degree for one cube motor or servo: its size on a number picker, its direction
 * with + or -. OK hands (index, degree) to the listener, which dismisses the dialog; cancel only
 * dismisses it.
 */
public class SetMotorDegreeDialog extends Dialog {
    private final boolean mIsServo;
    private final TextView tv_motor_degree_title;
    private final NumberPicker np_motor_degree;
    private final RadioGroup rg_motor_direction;
    private GetMotorDegree mGetMotorDegree;
    private int mIndex;

    public SetMotorDegreeDialog(Activity activity, boolean isServo) {
        super(activity);
        mIsServo = isServo;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_set_motor_degree);
        tv_motor_degree_title = findViewById(R.id.tv_motor_degree_title);
        np_motor_degree = findViewById(R.id.np_motor_degree);
        rg_motor_direction = findViewById(R.id.rg_motor_direction);

        findViewById(R.id.btn_motor_degree_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int degree = np_motor_degree.getValue();
                if (rg_motor_direction.getCheckedRadioButtonId() == R.id.rb_motor_minus) degree = -degree;
                mGetMotorDegree.setMotorSeekBar(mIndex, degree);
            }
        });
        findViewById(R.id.btn_motor_degree_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setMotorListener(GetMotorDegree getMotorDegree) {
        mGetMotorDegree = getMotorDegree;
    }

    /**
     * Starts from values[index], the current degree of cube motor index; its size runs min..max.
     */
    public void setMotorLastPosition(int[] values, int index, int max, int min) {
        setMotorLastPosition(max, values[index], index, max, min);
    }

    /**
     * Starts from current, the degree of motor index; its size runs from min up to the lower of
     * maxDegree and max (a servo turns at most maxDegree either way).
     */
    public void setMotorLastPosition(int maxDegree, int current, int index, int max, int min) {
        mIndex = index;
        tv_motor_degree_title.setText(getContext().getString(mIsServo ? R.string.servo_degree : R.string.motor_degree, index + 1));
        np_motor_degree.setMinValue(min);
        np_motor_degree.setMaxValue(Math.min(maxDegree, max));
        np_motor_degree.setValue(Math.abs(current));
        rg_motor_direction.check(current < 0 ? R.id.rb_motor_minus : R.id.rb_motor_plus);
    }

    public interface GetMotorDegree {
        void setMotorSeekBar(int index, int degree);
    }
}
