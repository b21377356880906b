package net.obdatia.pingpong.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Parent of the app's screens. The screens call nothing of their own here; they use the
 * AppCompatActivity API (support fragment manager, drawer toggle) through it.
 */
public class BaseActivity extends AppCompatActivity {
}
