/*
 * Picks drawables, button positions and button sizes for one robot model, chosen by matching its
 * display-name string in String switches. Four image methods put full or half pictures on the
 * ImageViews they are given. Two location methods and setProfileBtnSize place and size an array of
 * button views. Each of them halves design-unit numbers, passes them through
 * DisplaySize.dpToPixels, and adds any caller offsets afterwards. setImageSize sizes an ImageView
 * from a per-model dimension table, and for some models it also rotates it. The model name and
 * group count fixed in the constructor are the shared state: the count sets the length of every
 * coordinate and size array, so it must cover every index the model's cases write.
 */
package net.obdatia.pingpong.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.util.DisplaySize;

public class ModelProfileView {
    private final String TAG = this.getClass().getSimpleName();

    private Context mContext;
    /**
     * Converter used by setBtnXY, setBtnSize and setImageSize; every position and size in this
     * class is halved and then passed through its dpToPixels.
     */
    private DisplaySize mDisplaySize;
    /**
     * Key for every switch in the class. Matching is exact and case-sensitive, so "quad bot" or a
     * trailing space falls to the default branch. A null name makes any of the switches throw
     * NullPointerException.
     */
    private String mModelName;
    /**
     * Number of buttons for the model. It is the length of the xLocation, yLocation and btnSize
     * arrays and the loop bound for placing buttons. It must be at least one more than the highest
     * index the model's case writes (6 for Hex Bot in the profile table), or an
     * ArrayIndexOutOfBoundsException is thrown. A negative value throws NegativeArraySizeException
     * when an array is allocated.
     */
    private int mGroupNum=0;

    /**
     * Stores the references and values as given, with no checks; a wrong name or group count only
     * shows up later, when a method switches on the name or sizes its arrays from the count.
     */
    public ModelProfileView(Context mContext, DisplaySize displaySize, String modelName, int groupNum) {
        this.mContext = mContext;
        this.mDisplaySize = displaySize;
        this.mModelName = modelName;
        this.mGroupNum =groupNum;
    }

    /**
     * Sets the model's full drawable on imageView. The name-to-drawable pairs here are the same
     * ones used for the right view in setModelesProfileView and in setHardModeProfileView. A new
     * model therefore belongs in all three, and its half drawable in setModelesProfileView and
     * setHardModeHalfView.
     */
    public void setModelesHeaderImage(ImageView imageView) {

        switch (this.mModelName) {
            // The count is part of the label, so "Twist Bot(4)" and "Twist Bot(6)" are distinct
            // keys, and a space before the parenthesis would match neither.
            case "Twist Bot(4)":
                imageView.setImageResource(R.drawable.model_twistbot_four);
                break;
            case "Twist Bot(6)":
                imageView.setImageResource(R.drawable.model_twistbotlong);

                break;
            case "Quad Bot":
                imageView.setImageResource(R.drawable.model_quadbot);

                break;
            case "Hex Bot":
                imageView.setImageResource(R.drawable.model_hexbot);

                break;
            case "Biped Bot":
                imageView.setImageResource(R.drawable.model_bipedbot);

                break;
            case "Snake Bot":
                imageView.setImageResource(R.drawable.model_snakebot);

                break;
            case "Skid Bot":
                imageView.setImageResource(R.drawable.model_skidbot);

                break;
            case "Battle Bot":
                imageView.setImageResource(R.drawable.model_battlebot);

                break;
            case "Seal Bot":
                imageView.setImageResource(R.drawable.model_sealbot);

                break;
            case "Crab Bot":
                imageView.setImageResource(R.drawable.model_crabbot);

                break;
            case "Bridge Bot":
                imageView.setImageResource(R.drawable.model_bridgebot);

                break;
            case "Tank Bot":
                imageView.setImageResource(R.drawable.model_tankbot);

                break;
            case "Smart Tank":
                imageView.setImageResource(R.drawable.model_smarttank);

                break;
            case "Shooting Bot":
                imageView.setImageResource(R.drawable.model_shootingbot);

                break;
            case "Twin Car":
                imageView.setImageResource(R.drawable.model_twincar);

                break;
            case "Joint Car":
                imageView.setImageResource(R.drawable.model_jointcar);

                break;
            case "Auto Car":
                imageView.setImageResource(R.drawable.model_autocar);

                break;
            case "Rolling Car":
                imageView.setImageResource(R.drawable.model_rollingcar);

                break;
            case "Twist Car":
                imageView.setImageResource(R.drawable.model_twistcar);

                break;
            case "Horse Bot":
                imageView.setImageResource(R.drawable.model_horsebot);

                break;
            case "Crawling Bot":
                imageView.setImageResource(R.drawable.model_crawlingbot);

                break;
            case "Duck Bot":
                imageView.setImageResource(R.drawable.model_duckbot);

                break;
            case "Mono":
                imageView.setImageResource(R.drawable.model_mono);

                break;
            case "Omni Bot":
                imageView.setImageResource(R.drawable.model_omnibot);

                break;
            case "Scara Bot":
                imageView.setImageResource(R.drawable.model_scarabot);

                break;

            case "Dancing Bot":
                imageView.setImageResource(R.drawable.model_dancingbot);

                break;

            case "Balancing Bot":
                imageView.setImageResource(R.drawable.model_balancing);

                break;


            case "Human Bot":
                imageView.setImageResource(R.drawable.model_humanbot);

                break;

            case "Robot Arm":
                imageView.setImageResource(R.drawable.model_robotarm);

                break;
            case "Drawing Bot":
                imageView.setImageResource(R.drawable.model_drawingbot);

                break;

            case "Cleaner Bot":
                imageView.setImageResource(R.drawable.model_cleanerbot);

                break;

            case "Acrobat Bot":
                imageView.setImageResource(R.drawable.model_acrobatbot);

                break;

            case "Worm Bot":
                imageView.setImageResource(R.drawable.model_wormbot);

                break;
            case "Ant Bot":
                imageView.setImageResource(R.drawable.model_antcar);

                break;

            // No image is set for an unknown name, so the view keeps its previous drawable instead
            // of being cleared.
            default:

                break;
        }
    }

    //현재 선택된 모델의 프로파일 오른,왼 사이드 이미지 설정하는 함수
    public void  setModelesProfileView(ImageView rightImage, ImageView leftImage) {
        // Sets both sides in one pass. rightImage gets the same full drawable as the header;
        // leftImage gets the model's half drawable, the same one setHardModeHalfView picks. Both
        // views must be non-null for any listed name. For an unlisted name neither view is
        // touched, so a null argument goes unnoticed there.
        switch (mModelName) {

            case "Twist Bot(4)":
                rightImage.setImageResource(R.drawable.model_twistbot_four);
                leftImage.setImageResource(R.drawable.twistbot_half);
                break;

            case "Twist Bot(6)":
                rightImage.setImageResource(R.drawable.model_twistbotlong);
                leftImage.setImageResource(R.drawable.twistbot_long_half);
                break;

            case "Quad Bot":
                rightImage.setImageResource(R.drawable.model_quadbot);
                leftImage.setImageResource(R.drawable.quadbot_half);
                break;

            case "Hex Bot":
                rightImage.setImageResource(R.drawable.model_hexbot);
                leftImage.setImageResource(R.drawable.hexbot_half);
                break;

            case "Biped Bot":
                rightImage.setImageResource(R.drawable.model_bipedbot);
                leftImage.setImageResource(R.drawable.bipedbot_half);
                break;

            case "Snake Bot":
                rightImage.setImageResource(R.drawable.model_snakebot);
                leftImage.setImageResource(R.drawable.snakebot_half);
                break;

            case "Skid Bot":
                rightImage.setImageResource(R.drawable.model_skidbot);
                leftImage.setImageResource(R.drawable.skidbot_half);
                break;

            case "Battle Bot":
                rightImage.setImageResource(R.drawable.model_battlebot);
                leftImage.setImageResource(R.drawable.battlebot_half);
                break;

            case "Seal Bot":
                rightImage.setImageResource(R.drawable.model_sealbot);
                leftImage.setImageResource(R.drawable.sealbot_half);

                break;

            case "Crab Bot":
                rightImage.setImageResource(R.drawable.model_crabbot);
                leftImage.setImageResource(R.drawable.crabbot_half);
                break;

            case "Bridge Bot":
                rightImage.setImageResource(R.drawable.model_bridgebot);
                leftImage.setImageResource(R.drawable.bridgebot_half);

                break;

            case "Tank Bot":
                rightImage.setImageResource(R.drawable.model_tankbot);
                leftImage.setImageResource(R.drawable.tankbot_half);

                break;

            case "Smart Tank":
                rightImage.setImageResource(R.drawable.model_smarttank);
                leftImage.setImageResource(R.drawable.smarttank_half);

                break;

            case "Shooting Bot":
                rightImage.setImageResource(R.drawable.model_shootingbot);
                leftImage.setImageResource(R.drawable.shootingbot_half);

                break;

            case "Twin Car":
                rightImage.setImageResource(R.drawable.model_twincar);
                leftImage.setImageResource(R.drawable.twincar_half);

                break;

            case "Joint Car":
                rightImage.setImageResource(R.drawable.model_jointcar);
                leftImage.setImageResource(R.drawable.jointcar_half);

                break;

            case "Auto Car":
                rightImage.setImageResource(R.drawable.model_autocar);
                leftImage.setImageResource(R.drawable.autocar_half);


                break;
            case "Rolling Car":
                rightImage.setImageResource(R.drawable.model_rollingcar);
                leftImage.setImageResource(R.drawable.rollingcar_half);

                break;
            case "Twist Car":
                rightImage.setImageResource(R.drawable.model_twistcar);
                leftImage.setImageResource(R.drawable.twistcar_half);

                break;

            case "Horse Bot":
                rightImage.setImageResource(R.drawable.model_horsebot);
                leftImage.setImageResource(R.drawable.horsebot_half);

                break;

            case "Crawling Bot":
                rightImage.setImageResource(R.drawable.model_crawlingbot);
                leftImage.setImageResource(R.drawable.crawlingbot_half);
                break;

            case "Duck Bot":
                rightImage.setImageResource(R.drawable.model_duckbot);
                leftImage.setImageResource(R.drawable.duckbot_half);
                break;

            case "Mono":
                rightImage.setImageResource(R.drawable.model_mono);
                leftImage.setImageResource(R.drawable.mono_half);
                break;

            case "Omni Bot":
                rightImage.setImageResource(R.drawable.model_omnibot);
                leftImage.setImageResource(R.drawable.omnibot_half);
                break;

            case "Scara Bot":
                rightImage.setImageResource(R.drawable.model_scarabot);
                leftImage.setImageResource(R.drawable.scarabot_half);
                break;

            case "Dancing Bot":
                rightImage.setImageResource(R.drawable.model_dancingbot);
                leftImage.setImageResource(R.drawable.dancingbot_half);
                break;

            case "Balancing Bot":
                rightImage.setImageResource(R.drawable.model_balancing);
                leftImage.setImageResource(R.drawable.balancing_bot_half);
                break;

            case "Human Bot":
                rightImage.setImageResource(R.drawable.model_humanbot);
                leftImage.setImageResource(R.drawable.humanbot_half);
                break;

            case "Robot Arm":
                rightImage.setImageResource(R.drawable.model_robotarm);
                leftImage.setImageResource(R.drawable.robotarm_half);
                break;

            case "Drawing Bot":
                rightImage.setImageResource(R.drawable.model_drawingbot);
                leftImage.setImageResource(R.drawable.drawingbot_half);
                break;

            case "Acrobat Bot":
                rightImage.setImageResource(R.drawable.model_acrobatbot);
                leftImage.setImageResource(R.drawable.acrobat_half);

                break;
            case "Cleaner Bot":
                rightImage.setImageResource(R.drawable.model_cleanerbot);
                leftImage.setImageResource(R.drawable.cleanerbot_half);
                break;
            case "Worm Bot":
                rightImage.setImageResource(R.drawable.model_wormbot);
                leftImage.setImageResource(R.drawable.worm_bot_half);
                break;
            case "Ant Bot":
                rightImage.setImageResource(R.drawable.model_antcar);
                leftImage.setImageResource(R.drawable.antcar_half);
                break;
            // Neither view changes here, so both keep whatever was shown for the previously
            // selected model.
            default:

                break;
        }
    }


    //하드모드 프로파일의 전체 모델 이미지 설정
    public void setHardModeProfileView(ImageView mSecondFullImage) {
        // Same full-drawable mapping as setModelesHeaderImage, applied to a single view. The cases
        // are listed in a different order, which has no effect because a String switch matches by
        // value, not by position.
        switch (mModelName) {
            case "Twist Bot(4)":
                mSecondFullImage.setImageResource(R.drawable.model_twistbot_four);

                break;
            case "Twist Bot(6)":
                mSecondFullImage.setImageResource(R.drawable.model_twistbotlong);
                break;

            case "Quad Bot":
                mSecondFullImage.setImageResource(R.drawable.model_quadbot);
                break;

            case "Hex Bot":
                mSecondFullImage.setImageResource(R.drawable.model_hexbot);
                break;

            case "Biped Bot":
                mSecondFullImage.setImageResource(R.drawable.model_bipedbot);
                break;

            case "Snake Bot":
                mSecondFullImage.setImageResource(R.drawable.model_snakebot);

                break;
            case "Skid Bot":
                mSecondFullImage.setImageResource(R.drawable.model_skidbot);
                break;

            case "Battle Bot":
                mSecondFullImage.setImageResource(R.drawable.model_battlebot);
                break;

            case "Seal Bot":
                mSecondFullImage.setImageResource(R.drawable.model_sealbot);
                break;

            case "Crab Bot":
                mSecondFullImage.setImageResource(R.drawable.model_crabbot);
                break;

            case "Bridge Bot":
                mSecondFullImage.setImageResource(R.drawable.model_bridgebot);
                break;

            case "Tank Bot":
                mSecondFullImage.setImageResource(R.drawable.model_tankbot);
                break;

            case "Smart Tank":
                mSecondFullImage.setImageResource(R.drawable.model_smarttank);
                break;

            case "Shooting Bot":
                mSecondFullImage.setImageResource(R.drawable.model_shootingbot);
                break;

            case "Auto Car":
                mSecondFullImage.setImageResource(R.drawable.model_autocar);
                break;

            case "Joint Car":
                mSecondFullImage.setImageResource(R.drawable.model_jointcar);
                break;

            case "Twin Car":
                mSecondFullImage.setImageResource(R.drawable.model_twincar);
                break;

            case "Rolling Car":
                mSecondFullImage.setImageResource(R.drawable.model_rollingcar);
                break;

            case "Twist Car":
                mSecondFullImage.setImageResource(R.drawable.model_twistcar);
                break;

            case "Horse Bot":
                mSecondFullImage.setImageResource(R.drawable.model_horsebot);
                break;

            case "Crawling Bot":
                mSecondFullImage.setImageResource(R.drawable.model_crawlingbot);
                break;

            case "Duck Bot":
                mSecondFullImage.setImageResource(R.drawable.model_duckbot);
                break;

            case "Mono":
                mSecondFullImage.setImageResource(R.drawable.model_mono);

                break;

            case "Omni Bot":
                mSecondFullImage.setImageResource(R.drawable.model_omnibot);

                break;

            case "Scara Bot":
                mSecondFullImage.setImageResource(R.drawable.model_scarabot);

                break;

            case "Dancing Bot":
                mSecondFullImage.setImageResource(R.drawable.model_dancingbot);

                break;

            case "Balancing Bot":
                mSecondFullImage.setImageResource(R.drawable.model_balancing);

                break;

            case "Human Bot":
                mSecondFullImage.setImageResource(R.drawable.model_humanbot);

                break;

            case "Robot Arm":
                mSecondFullImage.setImageResource(R.drawable.model_robotarm);

                break;
            case "Drawing Bot":
                mSecondFullImage.setImageResource(R.drawable.model_drawingbot);

                break;
            case "Acrobat Bot":
                mSecondFullImage.setImageResource(R.drawable.model_acrobatbot);

                break;
            case "Cleaner Bot":
                mSecondFullImage.setImageResource(R.drawable.model_cleanerbot);

                break;
            case "Worm Bot":
                mSecondFullImage.setImageResource(R.drawable.model_wormbot);

                break;
            case "Ant Bot":
                mSecondFullImage.setImageResource(R.drawable.model_antcar);

                break;
            default:

                break;
        }
    }

    //하드모드 프로파일의 하프 모델 이미지 설정
    public  void setHardModeHalfView(ImageView viewImage)
    {
        // Picks the half drawable for the model, the same one setModelesProfileView puts on its
        // left view. Calling this together with setHardModeProfileView therefore shows the same
        // full/half pair as the normal profile.
        switch (this.mModelName) {
            case "Twist Bot(4)":
                viewImage.setImageResource(R.drawable.twistbot_half);

                break;
            case "Twist Bot(6)":
                viewImage.setImageResource(R.drawable.twistbot_long_half);
                break;

            case "Quad Bot":
                viewImage.setImageResource(R.drawable.quadbot_half);
                break;

            case "Hex Bot":
                viewImage.setImageResource(R.drawable.hexbot_half);
                break;

            case "Biped Bot":
                viewImage.setImageResource(R.drawable.bipedbot_half);
                break;

            case "Snake Bot":
                viewImage.setImageResource(R.drawable.snakebot_half);

                break;
            case "Skid Bot":
                viewImage.setImageResource(R.drawable.skidbot_half);
                break;

            case "Battle Bot":
                viewImage.setImageResource(R.drawable.battlebot_half);
                break;

            case "Seal Bot":
                viewImage.setImageResource(R.drawable.sealbot_half);
                break;

            case "Crab Bot":
                viewImage.setImageResource(R.drawable.crabbot_half);
                break;

            case "Bridge Bot":
                viewImage.setImageResource(R.drawable.bridgebot_half);
                break;

            case "Tank Bot":
                viewImage.setImageResource(R.drawable.tankbot_half);
                break;

            case "Smart Tank":
                viewImage.setImageResource(R.drawable.smarttank_half);
                break;

            case "Shooting Bot":
                viewImage.setImageResource(R.drawable.shootingbot_half);
                break;

            case "Auto Car":
                viewImage.setImageResource(R.drawable.autocar_half);
                break;

            case "Joint Car":
                viewImage.setImageResource(R.drawable.jointcar_half);
                break;

            case "Twin Car":
                viewImage.setImageResource(R.drawable.twincar_half);
                break;

            case "Rolling Car":
                viewImage.setImageResource(R.drawable.rollingcar_half);
                break;

            case "Twist Car":
                viewImage.setImageResource(R.drawable.twistcar_half);
                break;

            case "Horse Bot":
                viewImage.setImageResource(R.drawable.horsebot_half);
                break;

            case "Crawling Bot":
                viewImage.setImageResource(R.drawable.crawlingbot_half);
                break;

            case "Duck Bot":
                viewImage.setImageResource(R.drawable.duckbot_half);
                break;

            case "Mono":
                viewImage.setImageResource(R.drawable.mono_half);

                break;

            case "Omni Bot":
                viewImage.setImageResource(R.drawable.omnibot_half);

                break;

            case "Scara Bot":
                viewImage.setImageResource(R.drawable.scarabot_half);

                break;

            case "Dancing Bot":
                viewImage.setImageResource(R.drawable.dancingbot_half);

                break;

            case "Balancing Bot":
                viewImage.setImageResource(R.drawable.balancing_bot_half);

                break;

            case "Human Bot":
                viewImage.setImageResource(R.drawable.humanbot_half);

                break;

            case "Robot Arm":
                viewImage.setImageResource(R.drawable.robotarm_half);

                break;
            case "Drawing Bot":
                viewImage.setImageResource(R.drawable.drawingbot_half);

                break;
            case "Acrobat Bot":
                viewImage.setImageResource(R.drawable.acrobat_half);

                break;
            case "Cleaner Bot":
                viewImage.setImageResource(R.drawable.cleanerbot_half);

                break;
            case "Worm Bot":
                viewImage.setImageResource(R.drawable.worm_bot_half);
                break;
            case "Ant Bot":
                viewImage.setImageResource(R.drawable.antcar_half);
                break;
            default:

                break;
        }
    }
    /**
     * Places servo buttons only for the four models with a servo layout here: Horse Bot, Duck Bot,
     * Quad Bot and Seal Bot. For any other name both arrays stay all zero, so each of the first
     * mGroupNum buttons is still moved, to setBtnXY(0) plus the offsets, rather than left where it
     * was. modelBtns must hold at least mGroupNum views.
     */
    public void setServoBtnLoaction(View[] modelBtns, float btnOffsetX, float btnOffsetY) {
                // Fresh arrays on each call start at 0f, so any index a case does not write keeps
                // 0.
                float[] xLocation = new float[mGroupNum];
                float[] yLocation = new float[mGroupNum];

                switch (mModelName) {
                    case "Horse Bot":
                        // Design-unit coordinates: setBtnXY halves each one, so 48.45 becomes
                        // 24.225 before dpToPixels. The index order is not left to right: index 2
                        // (175.45) sits between index 0 (48.45) and index 1 (378.45), all on y
                        // 231.81.
                        xLocation[0] = 48.45f;
                        yLocation[0] = 231.81f;

                        xLocation[1] = 378.45f;
                        yLocation[1] = 231.81f;

                        xLocation[2] = 175.45f;
                        yLocation[2] = 231.81f;

                        xLocation[3] = 505.45f;
                        yLocation[3] = 231.81f;

                        break;

                    case "Duck Bot":
                        // Duck Bot writes indexes 0 and 1, so mGroupNum must be at least 2; the
                        // integer literals widen to float.
                        xLocation[0] = 163;
                        yLocation[0] = 316;

                        xLocation[1] = 358;
                        yLocation[1] = 316;
                        break;


                    case "Quad Bot":
                        // Quad Bot indexes go around the square: 0 top right, 1 top left, 2 bottom
                        // left, 3 bottom right. x 405.45 lies right of 46.45, and y 45.81 lies
                        // above 402.81 because view y grows downward.
                        xLocation[0] = 405.45f;
                        yLocation[0] = 45.81f;

                        xLocation[1] = 46.45f;
                        yLocation[1] = 48.81f;

                        xLocation[2] = 46.45f;
                        yLocation[2] = 402.81f;

                        xLocation[3] = 405.45f;
                        yLocation[3] = 402.81f;

                        break;

                    case "Seal Bot":
                        xLocation[0] = 166;
                        yLocation[0] = 112;
                        // Rotation is a property of the view and persists; no case in this class
                        // resets it to 0. A button array reused for another model keeps these 22
                        // and -22.5 degree turns. Rotation does not change setX/setY, so setting
                        // it before placement is harmless.
                        modelBtns[0].setRotation(22.0f);
                        xLocation[1] = 167;
                        yLocation[1] = 397;
                        modelBtns[1].setRotation(-22.5f);
                        break;
                    default:

                        break;
                }

                // setX/setY take pixels relative to the parent. The offsets are added after
                // conversion, so they are used as pixels without halving or scaling. Example: Duck
                // Bot index 1 gets dpToPixels(179), from 358 halved, plus btnOffsetX.
                for (int i = 0; i < mGroupNum; i++) {
                    modelBtns[i].setX(setBtnXY(xLocation[i]) + btnOffsetX);
                    modelBtns[i].setY(setBtnXY(yLocation[i]) + btnOffsetY);

        }
    }

    /**
     * Same scheme as setServoBtnLoaction, but with the profile coordinate table, which covers many
     * more models. The two tables are independent, so Horse, Duck, Quad and Seal Bot sit at
     * different coordinates here than in servo mode. The highest index written is 5 (Hex Bot,
     * Biped Bot, Twist Bot(6), Snake Bot), which needs mGroupNum of 6.
     */
    public void setProfileBtnLocation(View[] modelBtns, float btnOffsetX, float btnOffsetY) {
        float[] xLocation = new float[mGroupNum];
        float[] yLocation = new float[mGroupNum];

        switch (mModelName) {
            case "Skid Bot":
                // Skid Bot uses two columns (x 44 and 189) of two rows (y 9 and 232); indexes run
                // down the left column first, then the right.
                xLocation[0] = 44;
                yLocation[0] = 9;
                xLocation[1] = 44;
                yLocation[1] = 232;
                xLocation[2] = 189;
                yLocation[2] = 9;
                xLocation[3] = 189;
                yLocation[3] = 232;
                break;
            case "Robot Arm":
                // Robot Arm stacks three buttons at x 492, with y falling from 381 (index 0) to 72
                // (index 2), so index 0 is lowest on screen. Index 3 sits left of index 2 on the
                // same y.
                xLocation[0] = 492;
                yLocation[0] = 381;
                xLocation[1] = 492;
                yLocation[1] = 253;
                xLocation[2] = 492;
                yLocation[2] = 72;
                xLocation[3] = 211;
                yLocation[3] = 72;
                break;
            case "Hex Bot":
                // Hex Bot pairs share an x and take y 78 then 175, while x steps 328, 184, 40, so
                // the pairs run right to left. These coordinates are not adjusted for the
                // 180-degree turn that getHalfImageSize applies to the Hex Bot image view; button
                // placement and image rotation are set separately.
                xLocation[0] = 328;
                yLocation[0] = 78;
                xLocation[1] = 328;
                yLocation[1] = 175;
                xLocation[2] = 184;
                yLocation[2] = 78;
                xLocation[3] = 184;
                yLocation[3] = 175;
                xLocation[4] = 40;
                yLocation[4] = 78;
                xLocation[5] = 40;
                yLocation[5] = 175;
                break;
            case "Biped Bot":
                xLocation[0] = 56;
                yLocation[0] = 31;
                xLocation[1] = 56;
                yLocation[1] = 200;
                xLocation[2] = 56;
                yLocation[2] = 369;
                xLocation[3] = 202;
                yLocation[3] = 31;
                xLocation[4] = 202;
                yLocation[4] = 200;
                xLocation[5] = 202;
                yLocation[5] = 369;
                break;
            case "Twist Bot(4)":
                // All four Twist Bot(4) buttons share y 43 in one row. The gap is 129 or 130
                // within each pair (83 to 212, 435 to 565) and 223 between the pairs.
                xLocation[0] = 83;
                yLocation[0] = 43;
                xLocation[1] = 212;
                yLocation[1] = 43;
                xLocation[2] = 435;
                yLocation[2] = 43;
                xLocation[3] = 565;
                yLocation[3] = 43;
                break;
            case "Twist Bot(6)":
                // Twist Bot(6) buttons come in three pairs along y 43, each pair 97 apart (78 to
                // 175, 349 to 446, 619 to 716). With the 90-unit sizes from getProfileBtnSize,
                // each pair leaves a 7-unit gap.
                xLocation[0] = 78;
                yLocation[0] = 43;
                xLocation[1] = 175;
                yLocation[1] = 43;
                xLocation[2] = 349;
                yLocation[2] = 43;
                xLocation[3] = 446;
                yLocation[3] = 43;
                xLocation[4] = 619;
                yLocation[4] = 43;
                xLocation[5] = 716;
                yLocation[5] = 43;
                break;
            case "Quad Bot":
                // Quad Bot buttons sit near the corners of a square spanning about 123 to 302. The
                // rotations below turn each one diagonally by corner: 45 for top right (0), -45
                // for top left (1), -135 for bottom left (2), 135 for bottom right (3).
                xLocation[0] = 301;
                yLocation[0] = 125;
                xLocation[1] = 123;
                yLocation[1] = 123;
                xLocation[2] = 126;
                yLocation[2] = 302;
                xLocation[3] = 300;
                yLocation[3] = 300;
                modelBtns[0].setRotation(45.0f);
                modelBtns[1].setRotation(-45.0f);
                modelBtns[2].setRotation(-135.0f);
                modelBtns[3].setRotation(135.0f);
                break;
            case "Shooting Bot":
                xLocation[0] = 230;
                yLocation[0] = 462;
                xLocation[1] = 554;
                yLocation[1] = 462;
                xLocation[2] = 542;
                yLocation[2] = 255;
                break;
            case "Tank Bot":
                xLocation[0] = 85;
                yLocation[0] = 120;
                xLocation[1] = 519;
                yLocation[1] = 120;
                break;
            case "Battle Bot":
                xLocation[0] = 97;
                yLocation[0] = 298;
                xLocation[1] = 226;
                yLocation[1] = 298;
                xLocation[2] = 161;
                yLocation[2] = 169;
                break;
            case "Bridge Bot":
                xLocation[0] = 84;
                yLocation[0] = 45;
                xLocation[1] = 255;
                yLocation[1] = 45;
                xLocation[2] = 385;
                yLocation[2] = 45;
                xLocation[3] = 556;
                yLocation[3] = 45;
                break;
            case "Mono":
                // Mono writes only index 0, so one group is enough. With mGroupNum above 1, the
                // extra buttons go to setBtnXY(0) plus the offsets.
                xLocation[0] = 345;
                yLocation[0] = 205;
                break;
            case "Worm Bot":
                xLocation[0] = 111;
                yLocation[0] = 72;
                xLocation[1] = 281;
                yLocation[1] = 72;
                break;
            case "Smart Tank":
                xLocation[0] = 395;
                yLocation[0] = 272;
                xLocation[1] = 720;
                yLocation[1] = 272;
                xLocation[2] = 409;
                yLocation[2] = 71;
                xLocation[3] = 126;
                yLocation[3] = 71;
                break;
            case "Scara Bot":
                xLocation[0] = 43;
                yLocation[0] = 56;
                xLocation[1] = 438;
                yLocation[1] = 56;
                xLocation[2] = 241;
                yLocation[2] = 430;
                break;
            case "Crawling Bot":
                xLocation[0] = 31;
                yLocation[0] = 42;
                xLocation[1] = 215;
                yLocation[1] = 42;
                xLocation[2] = 344;
                yLocation[2] = 42;
                xLocation[3] = 529;
                yLocation[3] = 42;
                break;
            case "Horse Bot":
                xLocation[0] = 37;
                yLocation[0] = 39;
                xLocation[1] = 367;
                yLocation[1] = 39;
                xLocation[2] = 163;
                yLocation[2] = 39;
                xLocation[3] = 493;
                yLocation[3] = 39;
                break;
            case "Balancing Bot":
                xLocation[0] = 102;
                yLocation[0] = 118;
                xLocation[1] = 260;
                yLocation[1] = 118;
                break;
            case "Ant Bot":
                xLocation[0] = 97;
                yLocation[0] = 340;
                xLocation[1] = 227;
                yLocation[1] = 340;
                xLocation[2] = 162;
                yLocation[2] = 212;
                break;
            case "Seal Bot":
                // Seal Bot gets the same rotations as in servo mode but different coordinates.
                // Whichever of the two location methods runs last decides the position, while the
                // rotation ends up the same either way.
                xLocation[0] = 320;
                yLocation[0] = 172;
                xLocation[1] = 321;
                yLocation[1] = 327;
                modelBtns[0].setRotation(22.0f);
                modelBtns[1].setRotation(-22.5f);
                break;
            case "Drawing Bot":
                xLocation[0] = 66;
                yLocation[0] = 378;
                xLocation[1] = 212;
                yLocation[1] = 378;
                xLocation[2] = 133;
                yLocation[2] = 294;
                break;
            case "Acrobat Bot":
                xLocation[0] = 128;
                yLocation[0] = 41;
                xLocation[1] = 375;
                yLocation[1] = 41;
                break;
            case "Cleaner Bot":
                xLocation[0] = 94;
                yLocation[0] = 46;
                xLocation[1] = 445;
                yLocation[1] = 46;
                // Cleaner Bot tilts its two buttons symmetrically by -4 and 4 degrees; like every
                // rotation here, it stays on the view until something else sets it.
                modelBtns[0].setRotation(-4.0f);
                modelBtns[1].setRotation(4.0f);
                break;
            case "Omni Bot":
                // Omni Bot buttons form a plus shape around a centre near (228, 228). They sit at
                // top (228, 102), left (102, 228), right (353, 228) and bottom (228, 353), each
                // 125 to 126 design units from that centre.
                xLocation[0] = 228;
                yLocation[0] = 102;
                xLocation[1] = 102;
                yLocation[1] = 228;
                xLocation[2] = 353;
                yLocation[2] = 228;
                xLocation[3] = 228;
                yLocation[3] = 353;
                break;
            case "Auto Car":
                xLocation[0] = 126;
                yLocation[0] = 120;
                xLocation[1] = 286;
                yLocation[1] = 120;
                break;
            case "Joint Car":
                xLocation[0] = 64;
                yLocation[0] = 77;
                xLocation[1] = 181;
                yLocation[1] = 77;
                xLocation[2] = 64;
                yLocation[2] = 354;
                xLocation[3] = 181;
                yLocation[3] = 354;
                break;
            case "Human Bot":
                xLocation[0] = 236;
                yLocation[0] = 452;
                xLocation[1] = 236;
                yLocation[1] = 228;
                xLocation[2] = 236;
                yLocation[2] = 99;
                break;
            case "Twin Car":
                xLocation[0] = 86;
                yLocation[0] = 80;
                xLocation[1] = 214;
                yLocation[1] = 80;
                xLocation[2] = 86;
                yLocation[2] = 369;
                xLocation[3] = 214;
                yLocation[3] = 369;
                break;
            case "Crab Bot":
                xLocation[0] = 360;
                yLocation[0] = 96;
                xLocation[1] = 360;
                yLocation[1] = 224;
                break;
            case "Twist Car":
                xLocation[0] = 84;
                yLocation[0] = 465;
                xLocation[1] = 212;
                yLocation[1] = 465;
                xLocation[2] = 159;
                yLocation[2] = 108;
                break;
            case "Rolling Car":
                xLocation[0] = 41;
                yLocation[0] = 88;
                xLocation[1] = 271;
                yLocation[1] = 88;
                break;
            case "Dancing Bot":
                xLocation[0] = 39;
                yLocation[0] = 39;
                xLocation[1] = 39;
                yLocation[1] = 244;
                xLocation[2] = 184;
                yLocation[2] = 39;
                xLocation[3] = 184;
                yLocation[3] = 244;
                break;
            case "Duck Bot":
                xLocation[0] = 133;
                yLocation[0] = 53;
                xLocation[1] = 325;
                yLocation[1] = 53;
                break;
            case "Snake Bot":
                // Snake Bot x values step by 129 or 130 (23, 153, 282, 411, 540, 669) along y 37,
                // so its six 90-unit buttons form an evenly spaced line.
                xLocation[0] = 23;
                yLocation[0] = 37;
                xLocation[1] = 153;
                yLocation[1] = 37;
                xLocation[2] = 282;
                yLocation[2] = 37;
                xLocation[3] = 411;
                yLocation[3] = 37;
                xLocation[4] = 540;
                yLocation[4] = 37;
                xLocation[5] = 669;
                yLocation[5] = 37;
                break;
            default:
                break;
        }

        // Index i of the table drives modelBtns[i], so the views must be ordered to match the
        // cases; for example, Quad Bot's view 0 must be the top-right one.
        for (int i = 0; i < mGroupNum; i++) {
            modelBtns[i].setX(setBtnXY(xLocation[i]) + btnOffsetX);
            modelBtns[i].setY(setBtnXY(yLocation[i]) + btnOffsetY);
        }
    }

    //모델 종류별 프로파일 버튼 사이즈.
    private int[][] getProfileBtnSize() {

        // Builds a per-button [width, height] table in pixels for profile mode. Each row starts as
        // {0, 0} from the allocation and is replaced by a fresh array from setBtnSize. Rows a case
        // does not write, and every row for an unknown name, stay {0, 0} and give zero-size
        // buttons when applied.
        int[][] btnSize = new int[mGroupNum][2];

        switch (mModelName) {

            case "Twist Bot(4)":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                btnSize[3] = setBtnSize(120, 120);

                break;
            case "Twist Bot(6)":
                btnSize[0] = setBtnSize(90, 90);
                btnSize[1] = setBtnSize(90, 90);
                btnSize[2] = setBtnSize(90, 90);
                btnSize[3] = setBtnSize(90, 90);
                btnSize[4] = setBtnSize(90, 90);
                btnSize[5] = setBtnSize(90, 90);

                break;

            case "Quad Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                btnSize[3] = setBtnSize(120, 120);
                break;

            case "Hex Bot":
                btnSize[0] = setBtnSize(90, 90);
                btnSize[1] = setBtnSize(90, 90);
                btnSize[2] = setBtnSize(90, 90);
                btnSize[3] = setBtnSize(90, 90);
                btnSize[4] = setBtnSize(90, 90);
                btnSize[5] = setBtnSize(90, 90);
                break;

            case "Biped Bot":
                btnSize[0] = setBtnSize(90, 90);
                btnSize[1] = setBtnSize(90, 90);
                btnSize[2] = setBtnSize(90, 90);
                btnSize[3] = setBtnSize(90, 90);
                btnSize[4] = setBtnSize(90, 90);
                btnSize[5] = setBtnSize(90, 90);

                break;

            case "Snake Bot":
                btnSize[0] = setBtnSize(90, 90);
                btnSize[1] = setBtnSize(90, 90);
                btnSize[2] = setBtnSize(90, 90);
                btnSize[3] = setBtnSize(90, 90);
                btnSize[4] = setBtnSize(90, 90);
                btnSize[5] = setBtnSize(90, 90);

                break;
            case "Skid Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                btnSize[3] = setBtnSize(120, 120);

                break;

            case "Battle Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                break;

            case "Seal Bot":
                // Seal Bot uses a different size per button: 110x106 becomes dpToPixels(55) by
                // dpToPixels(53), each truncated to int.
                btnSize[0] = setBtnSize(110, 106);
                btnSize[1] = setBtnSize(104, 108);

                break;

            case "Crab Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);

                break;

            case "Bridge Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                btnSize[3] = setBtnSize(120, 120);

                break;

            case "Shooting Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                break;

            case "Tank Bot":
                // Tank Bot's 160 becomes dpToPixels(80) per side. Sizes are independent of the
                // position tables, and setX/setY place the top-left corner. Enlarging a button
                // here without moving it in setProfileBtnLocation therefore shifts its visual
                // centre.
                btnSize[0] = setBtnSize(160, 160);
                btnSize[1] = setBtnSize(160, 160);

                break;

            case "Smart Tank":
                btnSize[0] = setBtnSize(120, 117);
                btnSize[1] = setBtnSize(120, 117);
                btnSize[2] = setBtnSize(120, 117);
                btnSize[3] = setBtnSize(120, 117);

                break;

            case "Mono":
                btnSize[0] = setBtnSize(140, 140);
                break;

            case "Worm Bot":
                btnSize[0] = setBtnSize(160, 160);
                btnSize[1] = setBtnSize(160, 160);
                break;

            case "Omni Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                btnSize[3] = setBtnSize(120, 120);
                break;

            case "Scara Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                break;

            case "Dancing Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                btnSize[3] = setBtnSize(120, 120);

                break;

            case "Balancing Bot":
                btnSize[0] = setBtnSize(145, 162);
                btnSize[1] = setBtnSize(145, 162);
                break;

            case "Twin Car":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                btnSize[3] = setBtnSize(120, 120);
                break;

            case "Joint Car":
                btnSize[0] = setBtnSize(108, 120);
                btnSize[1] = setBtnSize(108, 120);
                btnSize[2] = setBtnSize(108, 120);
                btnSize[3] = setBtnSize(108, 120);

                break;


            case "Auto Car":
                btnSize[0] = setBtnSize(150, 146);
                btnSize[1] = setBtnSize(150, 146);
                break;

            case "Rolling Car":
                btnSize[0] = setBtnSize(160, 160);
                btnSize[1] = setBtnSize(160, 160);
                break;

            case "Twist Car":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                // Only the third Twist Car button is narrower: 97 wide halves to 48.5 before
                // conversion and truncation.
                btnSize[2] = setBtnSize(97, 120);
                break;

            case "Crawling Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                btnSize[3] = setBtnSize(120, 120);
                break;

            case "Horse Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                btnSize[3] = setBtnSize(120, 120);
                break;

            case "Ant Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                break;

            case "Duck Bot":
                btnSize[0] = setBtnSize(158, 158);
                btnSize[1] = setBtnSize(158, 158);
                break;

            case "Human Bot":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                break;


            case "Robot Arm":
                btnSize[0] = setBtnSize(120, 120);
                btnSize[1] = setBtnSize(120, 120);
                btnSize[2] = setBtnSize(120, 120);
                btnSize[3] = setBtnSize(120, 120);
                break;

            case "Drawing Bot":
                btnSize[0] = setBtnSize(108, 120);
                btnSize[1] = setBtnSize(108, 120);
                // The third Drawing Bot button is wider than tall (120 by 82), unlike the first
                // two (108 by 120).
                btnSize[2] = setBtnSize(120, 82);
                break;


            case "Acrobat Bot":
                btnSize[0] = setBtnSize(160, 159);
                btnSize[1] = setBtnSize(160, 159);
                break;


            case "Cleaner Bot":
                btnSize[0] = setBtnSize(160, 145);
                btnSize[1] = setBtnSize(160, 145);
                break;
            default:
                break;
        }
        // The row count always equals mGroupNum, which is also the loop bound setProfileBtnSize
        // ends up using.
        return btnSize;
    }

//모델 종류별 서보 버튼 사이즈.
    public int[][] getServoBtnSize() {

        // Servo mode uses one size, 95 by 95 design units, for every button of the four models it
        // lists, the same four that have servo positions. Any other name yields all-{0, 0} rows.
        int[][] btnSize = new int[mGroupNum][2];

        switch (mModelName) {
            case "Quad Bot":
                btnSize[0] = setBtnSize(95, 95);
                btnSize[1] = setBtnSize(95, 95);
                btnSize[2] = setBtnSize(95, 95);
                btnSize[3] = setBtnSize(95, 95);
                break;
            case "Horse Bot":
                btnSize[0] = setBtnSize(95, 95);
                btnSize[1] = setBtnSize(95, 95);
                btnSize[2] = setBtnSize(95, 95);
                btnSize[3] = setBtnSize(95, 95);
                break;
            case "Duck Bot":
                btnSize[0] = setBtnSize(95, 95);
                btnSize[1] = setBtnSize(95, 95);
                break;
            case "Seal Bot":
                btnSize[0] = setBtnSize(95, 95);
                btnSize[1] = setBtnSize(95, 95);
                break;
            default:
                break;
        }
        return btnSize;
    }
    /**
     * Applies one of the two size tables: isProfile true picks the profile sizes, false the servo
     * sizes. The loop runs btnSize.length times, which equals mGroupNum, so modelBtns needs at
     * least that many views. Each view must already have layout params, since the width and height
     * are written into the existing object. Every sized button is made visible, including those
     * given 0 by 0.
     */
    public void setProfileBtnSize (View[] modelBtns,boolean isProfile){
        int[][] btnSize;
        if (isProfile) {
            btnSize = getProfileBtnSize();
        } else {
            btnSize = getServoBtnSize();
        }
        for (int i = 0; i < btnSize.length; i++) {
            // Writing into the returned params and passing them back through setLayoutParams is
            // what requests a new layout; changing the fields alone would not.
            ViewGroup.LayoutParams layoutParams = modelBtns[i].getLayoutParams();
            layoutParams.width = btnSize[i][0];
            layoutParams.height = btnSize[i][1];
            modelBtns[i].setLayoutParams(layoutParams);
            modelBtns[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a design coordinate into pixels by halving it and passing it to dpToPixels, for
     * example 405.45 becomes 202.725 before conversion. The result stays a float, so positions
     * keep fractions, unlike sizes.
     */
    private float setBtnXY(float locate) {
        float tempLocate = locate / 2;
        float realLocate = mDisplaySize.dpToPixels(tempLocate);

        return realLocate;
    }

    /**
     * Returns {width, height} in whole pixels. Each value is halved, converted by dpToPixels and
     * cast to int, which drops any fraction toward zero, so a converted 72.9 becomes 72. A new
     * array is made on every call, so table rows never share storage.
     */
    private int[] setBtnSize(float widthSize, float heightSize) {

        int[] reSize = new int[2];
        float tempSize = 0;
        float reWidthSize = 0;
        float reHeightSize = 0;

        tempSize = widthSize / 2;
        reWidthSize = mDisplaySize.dpToPixels(tempSize);

        tempSize = heightSize / 2;
        reHeightSize = mDisplaySize.dpToPixels(tempSize);

        reSize[0] = (int) reWidthSize;
        reSize[1] = (int) reHeightSize;

        return reSize;
    }

    /**
     * Sizes imageView from the model's dimension table. getHalfImageSize supplies the design width
     * and height and may rotate the view; each value is then halved, converted by dpToPixels and
     * truncated. The new LinearLayout.LayoutParams replace whatever params the view had, so
     * margins, gravity or weight set earlier are dropped.
     */
    public void setImageSize(ImageView imageView) {

        float fullWidth = 0;
        float fullHeight = 0;
        int halfWidth = 0;
        int halfHeight = 0;

        // fullImageSize holds the design size, fullWidth and fullHeight its halves, and halfWidth
        // and halfHeight the pixel values derived from them. For Skid Bot, 354 x 425.19 becomes
        // 177 x 212.595, then dpToPixels on each, then truncation to int.
        float[] fullImageSize = getHalfImageSize(imageView);
        fullWidth = fullImageSize[0] / 2;
        fullHeight = fullImageSize[1] / 2;

        halfWidth = (int) mDisplaySize.dpToPixels(fullWidth);
        halfHeight = (int) mDisplaySize.dpToPixels(fullHeight);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(halfWidth, halfHeight);
        imageView.setLayoutParams(params);
    }

    /**
     * Returns the design width and height for the model's image; an unknown name returns {0, 0},
     * which setImageSize passes on as dpToPixels(0). It also changes the passed view for two
     * models: Seal Bot is rotated 90 degrees and Hex Bot 180. No case resets rotation, so a view
     * reused after one of these keeps that turn.
     */
    private float[] getHalfImageSize(ImageView imageView) {
        float[] imageSize = new float[2];
        switch (mModelName) {
            case "Skid Bot":
                imageSize[0] = 354f;
                imageSize[1] = 425.19f;
                break;
            case "Twist Bot(6)":
                imageSize[0] = 884f;
                imageSize[1] = 174.91f;
                break;
            case "Twist Bot(4)":
                imageSize[0] = 768f;
                imageSize[1] = 204.35f;
                break;
            case "Quad Bot":

                imageSize[0] = 545;
                imageSize[1] = 545;
                break;
            case "Biped Bot":
                imageSize[0] = 343f;
                imageSize[1] = 494.21f;
                break;
            case "Crawling Bot":

                imageSize[0] = 679;
                imageSize[1] = 204.65f;
                break;
            case "Shooting Bot":
                imageSize[0] = 738f;
                imageSize[1] = 646.34f;
                break;

            case "Battle Bot":
                imageSize[0] = 443f;
                imageSize[1] = 494f;

                break;
            case "Seal Bot":
                imageSize[0] = 676;
                imageSize[1] = 604;
                // setRotation turns the drawing about the view's pivot but leaves its layout box
                // unchanged. The box stays 676 wide by 604 tall in design units (338 by 302 before
                // conversion) while the picture is drawn a quarter turn round.
                imageView.setRotation(90);
                break;
            case "Hex Bot":
                imageSize[0] = 448;
                imageSize[1] = 342.67f;
                // A half turn keeps the same outline, so the 448 by 342.67 box still matches the
                // drawn image; only its orientation flips.
                imageView.setRotation(180);
                break;
            case "Snake Bot":
                imageSize[0] = 822;
                imageSize[1] = 162.44f;
                break;
            case "Bridge Bot":
                imageSize[0] = 760;
                imageSize[1] = 209;
                break;

            case "Tank Bot":
                imageSize[0] = 763.68f;
                imageSize[1] = 398;
                break;

            case "Smart Tank":
                imageSize[0] = 876;
                imageSize[1] = 451;
                break;

            case "Mono":
                imageSize[0] = 831;
                imageSize[1] = 552;
                break;

            case "Worm Bot":
                imageSize[0] = 552;
                imageSize[1] = 303;
                break;

            case "Crab Bot":
                imageSize[0] = 834;
                imageSize[1] = 438;
                break;

            case "Omni Bot":
                imageSize[0] = 575f;
                imageSize[1] = 574.72f;

                break;
            case "Scara Bot":
                imageSize[0] = 600f;
                imageSize[1] = 621.49f;

                break;

            case "Dancing Bot":
                imageSize[0] = 343f;
                imageSize[1] = 446.71f;
                break;


            case "Balancing Bot":
                imageSize[0] = 507;
                imageSize[1] = 399;
                break;

            case "Ant Bot":
                imageSize[0] = 443;
                imageSize[1] = 536;
                break;


            case "Auto Car":
                imageSize[0] = 560.78f;
                imageSize[1] = 385.84f;
                break;


            case "Joint Car":
                imageSize[0] = 353;
                imageSize[1] = 551;
                break;


            case "Twin Car":
                imageSize[0] = 420;
                imageSize[1] = 577.7f;
                break;

            case "Twist Car":
                imageSize[0] = 414.5f;
                imageSize[1] = 691.86f;
                break;

            case "Rolling Car":
                imageSize[0] = 571;
                imageSize[1] = 337;
                break;

            case "Horse Bot":
                imageSize[0] = 650;
                imageSize[1] = 498.39f;
                break;

            case "Duck Bot":
                imageSize[0] = 618f;
                imageSize[1] = 601f;
                break;

            case "Human Bot":
                imageSize[0] = 591;
                imageSize[1] = 633;

                break;


            case "Robot Arm":
                imageSize[0] = 797f;
                imageSize[1] = 539.06f;
                break;

            case "Drawing Bot":
                imageSize[0] = 385f;
                imageSize[1] = 576f;
                break;


            case "Acrobat Bot":
                imageSize[0] = 662.67f;
                imageSize[1] = 338f;
                break;

            case "Cleaner Bot":
                imageSize[0] = 702f;
                imageSize[1] = 283;
                break;
            default:
                break;
        }
        return imageSize;
    }

}
