/*
 * Picks a fixed hex byte schedule by robot model and shape name and returns it as bytes. It also
 * keeps the per-wheel text pieces so a later call can extract the trailing bytes of each piece.
 * The constructor reads the five localized shape names and stores the model. getDrawingSchedule
 * chooses a constant by bot flag, model name and shape, converts it with ByteUtil.stringToByte,
 * splits the text after its first 13 tokens into wheelCount equal chunks and stores the first two
 * in mNowWheelSchedule. getScheduleTime reads that shared array, so it must be called after
 * getDrawingSchedule.
 */
package net.obdatia.pingpong.action;

import android.content.Context;
import android.util.Log;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.util.ByteUtil;

/**
 * One instance serves one model; every getDrawingSchedule call overwrites mNowWheelSchedule, so
 * getScheduleTime always reflects the most recent selection.
 */
public class DrawingAction {
// Drawing setting
    private String mRect = "";
    /**
     * Like mRect, these shape names come from string resources in the constructor and are compared
     * with equals, so drawingType must match the localized text exactly, case included.
     */
    private String mTriangle = "";
    private String mCircle = "";
    private String mHeart = "";
    private String mSline = "";
    /**
     * When true, the model name is ignored: the drawing-bot strings are used and the text is split
     * into 3 chunks.
     */
    private boolean mIsDrawingBot;
    /**
     * Shared between the two public methods: slot 0 holds the first chunk and slot 1 the second.
     * Both stay null until getDrawingSchedule has run once.
     */
    private String[] mNowWheelSchedule = new String[2];
    /**
     * Compared with equalsIgnoreCase on this reference, so a null model throws
     * NullPointerException in getDrawingSchedule whenever the bot flag is false.
     */
    private String mModelName;
    private ByteUtil mByteUtil;

    //Auto Bot drawing
    private String DRAWING_AUTOCAR_CIRCLE =  "ff ff ff aa 20 00 cd 00 33 02 03 00 00 ff ff ff 00 00 00 ca 00 13 02 03 00 01 20 e2 fc 49 0f b4 ff ff ff 01 00 00 ca 00 13 02 03 00 01 5f 95 03 53 09 69";
    /**
     * This Auto Bot group, starting with the circle string above, is the fallback for any model
     * other than Twin Car, Ant Bot or Battle Bot when the bot flag is false; its text is split
     * into 2 chunks.
     */
    private String DRAWING_AUTOCAR_TRIANGLE =  "ff ff ff aa 20 00 cd 00 63 02 03 00 00 ff ff ff 00 00 00 ca 00 2b 02 03 00 01 aa d6 fd 7a 00 42 fc 9d 03 02 fc 92 01 0e fc 9d 03 02 fc 93 01 0d fc 9d 03 02 fc 99 00 d1 ff ff ff 01 00 00 ca 00 2b 02 03 00 01 6d fe fd 7a 00 42 03 63 03 02 fc 92 01 0e 03 63 03 02 fc 93 01 0d 03 63 03 02 fc 99 00 d1";
    private String DRAWING_AUTOCAR_RECT =  "ff ff ff aa 20 00 cd 00 6b 02 03 00 00 ff ff ff 00 00 00 ca 00 2f 02 03 00 01 7d 76 fc 9d 03 02 fc 9f 00 cc fc 9d 03 02 fc a0 00 cb fc 9d 03 02 fc a0 00 cb fc 9d 03 02 fc 98 00 d2 ff ff ff 01 00 00 ca 00 2f 02 03 00 01 c5 3b 03 63 03 02 fc 9f 00 cc 03 63 03 02 fc a0 00 cb 03 63 03 02 fc a0 00 cb 03 63 03 02 fc 98 00 d2";
    private String DRAWING_AUTOCAR_HEART =  "ff ff ff aa 20 00 cd 00 53 02 03 00 00 ff ff ff 00 00 00 ca 00 23 02 03 00 01 3d 98 fd 94 01 f4 fc 83 02 42 03 b8 02 5d 03 7d 02 41 03 ad 05 e4 ff ff ff 01 00 00 ca 00 23 02 03 00 01 2c 6a 03 ad 05 e3 03 7d 02 41 03 b8 02 5e fc 83 02 42 fd 94 01 f4";
    private String DRAWING_AUTOCAR_SLINE =  "ff ff ff aa 20 00 cd 00 3b 02 03 00 00 ff ff ff 00 00 00 ca 00 17 02 03 00 01 6b e3 fd 51 02 5d fc 3d 07 17 ff ff ff 01 00 00 ca 00 17 02 03 00 01 6d ec 03 c3 07 17 02 af 02 5d";

    //Drawing Bot drawing
    private String DRAWING_DRAWINGBOT_CIRCLE = "ff ff ff aa 30 00 cd 00 76 02 03 00 00 ff ff ff 00 00 00 ca 00 23 02 03 00 01 0a 6c fc 5c 02 52 03 b7 02 9f 00 00 03 e8 ff 41 02 aa 00 00 03 e8 ff ff ff 01 00 00 ca 00 23 02 03 00 01 95 61 03 a4 02 52 03 b7 02 9f 00 00 03 e8 03 e7 17 ef 00 00 03 e8 ff ff ff 02 00 00 ca 00 23 02 03 00 01 28 b6 00 00 03 e8 00 00 03 e8 03 82 01 ef 00 00 18 38 fc 7e 01 ef";
    /**
     * This group is chosen only when the bot flag is true, whatever the model name.
     */
    private String DRAWING_DRAWINGBOT_TRIANGLE = "ff ff ff aa 30 00 cd 00 a6 02 03 00 00 ff ff ff 00 00 00 ca 00 33 02 03 00 01 39 90 fc b3 02 4c fe 4b 00 e2 00 00 03 20 02 c5 03 ff fd 75 01 bd fd 3a 04 00 fd 75 01 bd 02 c5 03 ff 00 00 03 20 ff ff ff 01 00 00 ca 00 33 02 03 00 01 d8 91 03 4d 02 4c fe 4e 00 e1 00 00 03 20 fd 3b 03 ff fd 74 01 be 02 c6 04 00 fd 74 01 be fd 3b 03 ff 00 00 03 20 ff ff ff 02 00 00 ca 00 33 02 03 00 01 9a ba 00 00 05 dc 00 00 05 dc 03 ab 01 ef 00 00 0f a0 00 00 07 d0 00 00 0f a0 00 00 07 d0 00 00 0f a0 fc 55 01 ef";
    private String DRAWING_DRAWINGBOT_RECT = "ff ff ff aa 30 00 cd 00 d6 02 03 00 00 ff ff ff 00 00 00 ca 00 43 02 03 00 01 8f 1a fc b3 02 4c 03 6d 02 9e 00 00 03 20 fc b3 02 4c 03 22 02 9f fc b1 04 9f 03 23 02 a0 fc b1 04 9f 03 22 02 9f fc b1 04 9e 03 22 02 9e fc ae 02 57 00 00 03 20 ff ff ff 01 00 00 ca 00 43 02 03 00 01 ad 8c 03 4d 02 4c 03 6d 02 a0 00 00 03 20 03 4d 02 4c 03 22 02 9f 03 4f 04 9f 03 22 02 9e 03 4f 04 9f 03 22 02 9f 03 4f 04 9e 03 23 02 a0 03 52 02 57 00 00 03 20 ff ff ff 02 00 00 ca 00 43 02 03 00 01 81 e1 00 00 05 dc 00 00 05 dc 03 ab 01 ef 00 00 05 dc 00 00 07 d0 00 00 0b b8 00 00 07 d0 00 00 0b b8 00 00 07 d0 00 00 0b b8 00 00 07 d0 00 00 05 dc fc 55 01 ef";
    private String DRAWING_DRAWINGBOT_HEART = "ff ff ff aa 30 00 cd 00 a6 02 03 00 00 ff ff ff 00 00 00 ca 00 33 02 03 00 01 5a dd fd 1f 01 13 02 90 00 e1 00 00 03 e8 00 88 01 3a fe 31 02 73 02 20 02 1b fe 31 02 73 00 84 01 39 00 00 03 e8 ff ff ff 01 00 00 ca 00 33 02 03 00 01 8e b4 02 e1 01 13 02 90 00 e1 00 00 03 e8 03 de 0a be 01 d0 02 74 02 1f 02 1a 01 d0 02 74 03 de 0a be 00 00 03 e8 ff ff ff 02 00 00 ca 00 33 02 03 00 01 1e a1 00 00 03 e8 00 00 03 e8 03 82 01 ef 00 00 0b d6 00 00 0f a0 00 00 0b b8 00 00 0f a0 00 00 0b d6 fc 7e 01 ef";
    private String DRAWING_DRAWINGBOT_SLINE = "ff ff ff aa 30 00 cd 00 9a 02 03 00 00 ff ff ff 00 00 00 ca 00 2f 02 03 00 01 34 1d fc 4a 02 9a fd 05 01 28 03 b6 02 99 fd 04 01 29 00 00 03 e8 01 e4 02 89 fc 28 0d 68 00 00 03 e8 ff ff ff 01 00 00 ca 00 2f 02 03 00 01 06 ad fc 4a 02 9a 02 fd 01 2a 03 b6 02 99 02 fc 01 29 00 00 03 e8 03 d8 0d 68 fe 1c 02 89 00 00 03 e8 ff ff ff 02 00 00 ca 00 2f 02 03 00 01 b1 7d 00 00 03 e8 00 00 03 e8 00 00 03 e8 00 00 03 e8 03 82 01 ef 00 00 0f a0 00 00 0f a0 fc 7e 01 ef";

    //Ant Bot / Battle Bot drawing (cubeCount=3)
    private String DRAWING_CAR_CIRCLE_CUBECOUNT3 = "ff ff ff aa 30 00 cd 00 46 02 03 00 00 ff ff ff 00 00 00 ca 00 13 02 03 00 01 20 e2 fc 49 0f b4 ff ff ff 01 00 00 "
	 + "ca 00 13 02 03 00 01 5f 95 03 53 09 69 ff ff ff 02 00 00 ca 00 13 02 03 00 01 60 b3 00 00 17 70";
    /**
     * This group is chosen for Ant Bot or Battle Bot (case ignored) when the bot flag is false;
     * its text is split into 3 chunks.
     */
    private String DRAWING_CAR_TRIANGLE_CUBECOUNT3 = "ff ff ff aa 30 00 cd 00 8e 02 03 00 00 ff ff ff 00 00 00 ca 00 2b 02 03 00 01 aa d6 fd 7a 00 42 fc 9d 03 02 fc 92 "
	+ "01 0e fc 9d 03 02 fc 93 01 0d fc 9d 03 02 fc 99 00 d1 ff ff ff 01 00 00 ca 00 2b 02 03 00 01 6d fe fd 7a 00 42 03 63 "
	+ "03 02 fc 92 01 0e 03 63 03 02 fc 93 01 0d 03 63 03 02 fc 99 00 d1 ff ff ff 02 00 00 ca 00 2b 02 03 00 01 77 11 00 00 "
	+ "01 2c 00 00 07 08 00 00 02 58 00 00 07 08 00 00 02 58 00 00 07 08 00 00 01 e0";
    private String DRAWING_CAR_RECT_CUBECOUNT3 = "ff ff ff aa 30 00 cd 00 9a 02 03 00 00 ff ff ff 00 00 00 ca 00 2f 02 03 00 01 7d 76 fc 9d 03 02 fc 9f 00 cc fc 9d "
	+ "03 02 fc a0 00 cb fc 9d 03 02 fc a0 00 cb fc 9d 03 02 fc 98 00 d2 ff ff ff 01 00 00 ca 00 2f 02 03 00 01 c5 3b "
	+ "03 63 03 02 fc 9f 00 cc 03 63 03 02 fc a0 00 cb 03 63 03 02 fc a0 00 cb 03 63 03 02 fc 98 00 d2 ff ff "
	+ "ff 02 00 00 ca 00 2f 02 03 00 01 de 82 00 00 07 08 00 00 01 e0 00 00 07 08 00 00 01 e0 00 00 07 08 00 00 01 e0 "
	+ "00 00 07 08 00 00 01 e0";
    private String DRAWING_CAR_HEART_CUBECOUNT3 = "ff ff ff aa 30 00 cd 00 76 02 03 00 00 ff ff ff 00 00 00 ca 00 23 02 03 00 01 3d 98 fd 94 01 f4 fc 83 02 42 03 b8 02 5d "
	 + "03 7d 02 41 03 ad 05 e4 ff ff ff 01 00 00 ca 00 23 02 03 00 01 2c 6a 03 ad 05 e3 03 7d 02 41 03 b8 02 5e fc 83 "
	 + "02 42 fd 94 01 f4 ff ff ff 02 00 00 ca 00 23 02 03 00 01 ac 0a 00 00 09 60 00 00 04 b0 00 00 03 84 00 00 04 b0 00 00 09 60";
    private String DRAWING_CAR_SLINE_CUBECOUNT3 = "ff ff ff aa 30 00 cd 00 52 02 03 00 00 ff ff ff 00 00 00 ca 00 17 02 03 00 01 6b e3 fd 51 02 5d fc 3d 07 17 ff ff ff "
	+ "01 00 00 ca 00 17 02 03 00 01 6d ec 03 c3 07 17 02 af 02 5d ff ff ff 02 00 00 ca 00 17 02 03 00 01 e0 32 00 00 09 c4 00 00 09 c4";

    //Twin Car drawing
    private String DRAWING_TWINCAR_CIRCLE = "ff ff ff aa 40 00 cd 00 59 02 03 00 00 ff ff ff 00 00 00 ca 00 13 02 03 00 01 20 e2 fc 49 0f b4 ff ff ff 01 00 00 "
	+ "ca 00 13 02 03 00 01 5f 95 03 53 09 69 ff ff ff 02 00 00 ca 00 13 02 03 00 01 20 e2 fc 49 0f b4 ff ff ff 03 00 00 "
	+ "ca 00 13 02 03 00 01 5f 95 03 53 09 69";
    /**
     * This group is chosen for Twin Car (case ignored) when the bot flag is false; its text is
     * split into 4 chunks.
     */
    private String DRAWING_TWINCAR_TRIANGLE = "ff ff ff aa 40 00 cd 00 b9 02 03 00 00 ff ff ff 00 00 00 ca 00 2b 02 03 00 01 aa d6 fd 7a 00 42 fc 9d 03 02 fc 92 "
	+ "01 0e fc 9d 03 02 fc 93 01 0d fc 9d 03 02 fc 99 00 d1 ff ff ff 01 00 00 ca 00 2b 02 03 00 01 6d fe fd 7a 00 42 03 63 "
	+ "03 02 fc 92 01 0e 03 63 03 02 fc 93 01 0d 03 63 03 02 fc 99 00 d1 ff ff ff 02 00 00 ca 00 2b 02 03 00 01 aa d6 fd 7a "
	+ "00 42 fc 9d 03 02 fc 92 01 0e fc 9d 03 02 fc 93 01 0d fc 9d 03 02 fc 99 00 d1 ff ff ff 03 00 00 ca 00 2b 02 03 00 01 "
	+ "6d fe fd 7a 00 42 03 63 03 02 fc 92 01 0e 03 63 03 02 fc 93 01 0d 03 63 03 02 fc 99 00 d1";
    private String DRAWING_TWINCAR_RECT = "ff ff ff aa 40 00 cd 00 c9 02 03 00 00 ff ff ff 00 00 00 ca 00 2f 02 03 00 01 7d 76 fc 9d 03 02 fc 9f 00 cc fc 9d "
	 + "03 02 fc a0 00 cb fc 9d 03 02 fc a0 00 cb fc 9d 03 02 fc 98 00 d2 ff ff ff 01 00 00 ca 00 2f 02 03 00 01 c5 3b "
	 + "03 63 03 02 fc 9f 00 cc 03 63 03 02 fc a0 00 cb 03 63 03 02 fc a0 00 cb 03 63 03 02 fc 98 00 d2 ff ff ff "
	 + "02 00 00 ca 00 2f 02 03 00 01 7d 76 fc 9d 03 02 fc 9f 00 cc fc 9d 03 02 fc a0 00 cb fc 9d 03 02 fc a0 00 cb fc 9d "
	 + "03 02 fc 98 00 d2 ff ff ff 03 00 00 ca 00 2f 02 03 00 01 c5 3b 03 63 03 02 fc 9f 00 cc 03 63 03 02 fc a0 00 cb 03 "
	 + "63 03 02 fc a0 00 cb 03 63 03 02 fc 98 00 d2";
    private String DRAWING_TWINCAR_HEART = "ff ff ff aa 40 00 cd 00 99 02 03 00 00 ff ff ff 00 00 00 ca 00 23 02 03 00 01 3d 98 fd 94 01 f4 fc 83 02 42 03 b8 02 5d "
	 + "03 7d 02 41 03 ad 05 e4 ff ff ff 01 00 00 ca 00 23 02 03 00 01 2c 6a 03 ad 05 e3 03 7d 02 41 03 b8 02 5e fc 83 "
	 + "02 42 fd 94 01 f4 ff ff ff 02 00 00 ca 00 23 02 03 00 01 3d 98 fd 94 01 f4 fc 83 02 42 03 b8 02 5d 03 7d "
	 + "02 41 03 ad 05 e4 ff ff ff 03 00 00 ca 00 23 02 03 00 01 2c 6a 03 ad 05 e3 03 7d 02 41 03 b8 02 5e fc 83 02 42 fd 94 01 f4";
    private String DRAWING_TWINCAR_SLINE = "ff ff ff aa 40 00 cd 00 69 02 03 00 00 ff ff ff 00 00 00 ca 00 17 02 03 00 01 6b e3 fd 51 02 5d fc 3d 07 17 ff ff ff "
	+ "01 00 00 ca 00 17 02 03 00 01 6d ec 03 c3 07 17 02 af 02 5d ff ff ff 02 00 00 ca 00 17 02 03 00 01 6b e3 fd 51 02 5d "
	+ "fc 3d 07 17 ff ff ff 03 00 00 ca 00 17 02 03 00 01 6d ec 03 c3 07 17 02 af 02 5d";

    /**
     * The context is read only here to resolve the shape names and is not stored, so the instance
     * holds no reference to it.
     */
    public DrawingAction(boolean isBot, String model, Context context) {
        mIsDrawingBot = isBot;
        mRect = context.getString(R.string.rect);
        mTriangle = context.getString(R.string.triangle);
        mCircle = context.getString(R.string.round);
        mHeart = context.getString(R.string.heart);
        mSline = context.getString(R.string.drawing_s);
        mModelName = model;
        mByteUtil = new ByteUtil();
    }

    /**
     * Returns the selected constant as bytes and, as a side effect, refreshes mNowWheelSchedule.
     * If drawingType matches none of the five names, DrawingStr stays empty and substring(39)
     * throws StringIndexOutOfBoundsException before anything is returned.
     */
    public byte[] getDrawingSchedule(String drawingType) {
    	String DrawingStr ="";
    	byte[] DrawingByte = null;
        //タイヤ個数
        int wheelCount;
        String[] scheduleTokens = null;
        ByteUtil byteUtil = new ByteUtil();
        // wheelCount is the number of equal chunks the token list is cut into: 3 for the drawing
        // bot, 4 for Twin Car, 3 for Ant Bot or Battle Bot, and 2 for every other model.
        if (mIsDrawingBot) {
            wheelCount = 3;
        } else {
            if (mModelName.equalsIgnoreCase("Twin Car")) {
                wheelCount = 4;
            } else {
                if (mModelName.equalsIgnoreCase("Ant Bot") || mModelName.equalsIgnoreCase("Battle Bot"))
                    wheelCount = 3;
                else
                    wheelCount = 2;
            }
        }
        
        // The shape checks are separate ifs, not else-ifs, so if two resource names were equal the
        // later match would replace the earlier one.
        if(mIsDrawingBot){
        	if(drawingType.equals(mCircle)){
        		DrawingByte = byteUtil.stringToByte(DRAWING_DRAWINGBOT_CIRCLE);
        		DrawingStr = new String(DRAWING_DRAWINGBOT_CIRCLE);
        	}
        	if(drawingType.equals(mTriangle)){
        		DrawingByte = byteUtil.stringToByte(DRAWING_DRAWINGBOT_TRIANGLE);
        		DrawingStr = new String(DRAWING_DRAWINGBOT_TRIANGLE);
        	}
        	if(drawingType.equals(mRect)){
        		DrawingByte = byteUtil.stringToByte(DRAWING_DRAWINGBOT_RECT);
        		DrawingStr = new String(DRAWING_DRAWINGBOT_RECT);
        	}
        	if(drawingType.equals(mHeart)){
        		DrawingByte = byteUtil.stringToByte(DRAWING_DRAWINGBOT_HEART);
        		DrawingStr = new String(DRAWING_DRAWINGBOT_HEART);
        	}
        	if(drawingType.equals(mSline)){
        		DrawingByte = byteUtil.stringToByte(DRAWING_DRAWINGBOT_SLINE);
        		DrawingStr = new String(DRAWING_DRAWINGBOT_SLINE);
        	}
        } else {
        	if(mModelName.equalsIgnoreCase("Twin Car")){
        		if(drawingType.equals(mCircle)){
            		DrawingByte = byteUtil.stringToByte(DRAWING_TWINCAR_CIRCLE);
            		DrawingStr = new String(DRAWING_TWINCAR_CIRCLE);
            	}
            	if(drawingType.equals(mTriangle)){
            		DrawingByte = byteUtil.stringToByte(DRAWING_TWINCAR_TRIANGLE);
            		DrawingStr = new String(DRAWING_TWINCAR_TRIANGLE);
            	}
            	if(drawingType.equals(mRect)){
            		DrawingByte = byteUtil.stringToByte(DRAWING_TWINCAR_RECT);
            		DrawingStr = new String(DRAWING_TWINCAR_RECT);
            	}
            	if(drawingType.equals(mHeart)){
            		DrawingByte = byteUtil.stringToByte(DRAWING_TWINCAR_HEART);
            		DrawingStr = new String(DRAWING_TWINCAR_HEART);
            	}
            	if(drawingType.equals(mSline)){
            		DrawingByte = byteUtil.stringToByte(DRAWING_TWINCAR_SLINE);
            		DrawingStr = new String(DRAWING_TWINCAR_SLINE);
            	}
        	} else {
        		if(mModelName.equalsIgnoreCase("Ant Bot") || mModelName.equalsIgnoreCase("Battle Bot")){
        			if(drawingType.equals(mCircle)){
                		DrawingByte = byteUtil.stringToByte(DRAWING_CAR_CIRCLE_CUBECOUNT3);
                		DrawingStr = new String(DRAWING_CAR_CIRCLE_CUBECOUNT3);
                	}
                	if(drawingType.equals(mTriangle)){
                		DrawingByte = byteUtil.stringToByte(DRAWING_CAR_TRIANGLE_CUBECOUNT3);
                		DrawingStr = new String(DRAWING_CAR_TRIANGLE_CUBECOUNT3);
                	}
                	if(drawingType.equals(mRect)){
                		DrawingByte = byteUtil.stringToByte(DRAWING_CAR_RECT_CUBECOUNT3);
                		DrawingStr = new String(DRAWING_CAR_RECT_CUBECOUNT3);
                	}
                	if(drawingType.equals(mHeart)){
                		DrawingByte = byteUtil.stringToByte(DRAWING_CAR_HEART_CUBECOUNT3);
                		DrawingStr = new String(DRAWING_CAR_HEART_CUBECOUNT3);
                	}
                	if(drawingType.equals(mSline)){
                		DrawingByte = byteUtil.stringToByte(DRAWING_CAR_SLINE_CUBECOUNT3);
                		DrawingStr = new String(DRAWING_CAR_SLINE_CUBECOUNT3);
                	}
        		} else {
        			if(drawingType.equals(mCircle)){
                		DrawingByte = byteUtil.stringToByte(DRAWING_AUTOCAR_CIRCLE);
                		DrawingStr = new String(DRAWING_AUTOCAR_CIRCLE);
                	}
                	if(drawingType.equals(mTriangle)){
                		DrawingByte = byteUtil.stringToByte(DRAWING_AUTOCAR_TRIANGLE);
                		DrawingStr = new String(DRAWING_AUTOCAR_TRIANGLE);
                	}
                	if(drawingType.equals(mRect)){
                		DrawingByte = byteUtil.stringToByte(DRAWING_AUTOCAR_RECT);
                		DrawingStr = new String(DRAWING_AUTOCAR_RECT);
                	}
                	if(drawingType.equals(mHeart)){
                		DrawingByte = byteUtil.stringToByte(DRAWING_AUTOCAR_HEART);
                		DrawingStr = new String(DRAWING_AUTOCAR_HEART);
                	}
                	if(drawingType.equals(mSline)){
                		DrawingByte = byteUtil.stringToByte(DRAWING_AUTOCAR_SLINE);
                		DrawingStr = new String(DRAWING_AUTOCAR_SLINE);
                	}
        		}
        	}
        }
            // Each token takes three characters (two hex digits plus a space), so dropping 39
            // characters skips the first 13 tokens. For the Auto Bot circle this leaves 38 tokens.
            scheduleTokens = DrawingStr.substring(39).split(" ");
       
        String[] tmpWheelSchedulesBuffer = new String[wheelCount];
        String tmpWheelSchedule = "";
        int tmpCount = 0;
        // Tokens are joined with single spaces into the current chunk, and the chunk is flushed
        // each time the running count reaches a multiple of the chunk size.
        for(int i=0;i < scheduleTokens.length; i++) {
            if(tmpWheelSchedule.equalsIgnoreCase("")) {
                tmpWheelSchedule += scheduleTokens[i];
            } else {
                tmpWheelSchedule = tmpWheelSchedule + " " + scheduleTokens[i];
            }
            // The chunk size is tokens.length / wheelCount with integer division; for the Auto Bot
            // circle that is 38 / 2 = 19, so chunks close after tokens 19 and 38. Any trailing
            // tokens that do not fill a whole chunk stay in tmpWheelSchedule and are discarded.
            // Fewer tokens than wheelCount would make the divisor 0 and throw ArithmeticException.
            if((i + 1) % (scheduleTokens.length / wheelCount) == 0) {
                tmpWheelSchedulesBuffer[tmpCount]  = tmpWheelSchedule;
                tmpCount++;
                tmpWheelSchedule = "";
            }
        }
            // Only the first two chunks are kept. The third chunk of 3-wheel models and the third
            // and fourth chunks of Twin Car are computed but never stored.
            mNowWheelSchedule[0] = tmpWheelSchedulesBuffer[0];
            Log.e(getClass().getSimpleName(), "mNowWheelSchedule[0]:" + tmpWheelSchedulesBuffer[0]);
        	mNowWheelSchedule[1] = tmpWheelSchedulesBuffer[1];
            Log.e(getClass().getSimpleName(), "mNowWheelSchedule[0]:" + tmpWheelSchedulesBuffer[1]);


        // The returned bytes come from the whole constant, including the 13 skipped tokens, so
        // only the text split above drops them.
        return DrawingByte;
    }

    //Timeデータ取得
    public byte[][] getScheduleTime() {

        // The first 15 tokens of each chunk are skipped, and only the tokens after them become
        // output bytes.
        int i =15;

    	//Stringで時間部分のデータ取得
        String[] LeftWheelTimeSpeed = mNowWheelSchedule[0].split(" ");
        // Calling this before getDrawingSchedule leaves both slots null, so split throws
        // NullPointerException.
        String[] RightWheelTimeSpeed = mNowWheelSchedule[1].split(" ");

        // Each output array has one byte per token past index 15. A chunk with fewer than 15
        // tokens would give a negative size and throw NegativeArraySizeException. For the 19-token
        // Auto Bot circle chunk this gives 4 bytes.
        byte[] LeftByteTimeSpeed = new byte[LeftWheelTimeSpeed.length - 15];
        byte[] RightByteTimeSpeed = new byte[RightWheelTimeSpeed.length - 15];

        int counter = 0;
        for(i=15; i < LeftWheelTimeSpeed.length; i ++){
            // parseInt reads the token as unsigned hex, and the cast keeps its low 8 bits. In the
            // Auto Bot circle's first chunk, tokens fc 49 0f b4 become 252→-4, 73, 15 and 180→-76.
            LeftByteTimeSpeed[counter] = (byte)Integer.parseInt(LeftWheelTimeSpeed[i],16);
            counter ++;
        }
        counter = 0;
        for(i=15; i < RightWheelTimeSpeed.length; i ++){
            RightByteTimeSpeed[counter] = (byte)Integer.parseInt(RightWheelTimeSpeed[i],16);
            counter ++;
        }
        // The rows allocated here are replaced by the two parsed arrays, so each row keeps its own
        // length even if the two chunks differ.
        byte[][] ScheduleTime = new byte[2][LeftByteTimeSpeed.length];

        ScheduleTime[0] = LeftByteTimeSpeed;
        ScheduleTime[1] = RightByteTimeSpeed;

        return ScheduleTime;
    	
    }
    
}
