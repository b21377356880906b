/*
 * Builds the aggregate scheduled-steps packet sent over BLE for nConstell rows of turn data, one
 * inner packet per row with the row index as peripheral ID. Each row of relative turns is
 * rewritten by cCalculateRadius as absolute headings; every frame then becomes a signed speed plus
 * a step count, with a servo position and a fixed byte added in the servo variant. Each inner
 * packet gets its own 13-byte header and a CRC over its frame bytes, and
 * makeAggregateStepsDataMultiRole joins them behind one more header. The public builders log and
 * return null on any exception.
 */
package net.obdatia.pingpong.action;

import android.util.Log;

public class cScheduledData {

    // BLE
    final static int     GENERIC_PAUSESTATE_PAUSE                     = 1;
    final static int     GENERIC_PAUSESTATE_RESUME                    = 2;
    final static int     GENERIC_MODE_MULTIROLE                       = 2;



    final static int     GENERIC_OPCODE_FALSHDATA                     = 196;
    final static int     GENERIC_OPCODE_SINGLESTEPS                   = 193;
    final static int     GENERIC_OPCODE_CONTINUOUSSTEPS               = 204;
    final static int     GENERIC_OPCODE_AGGREGATESTEPS                = 205;

    final static int     GENERIC_OPCODE_SCHEDULEDPOINTS               = 203;
    final static int     GENERIC_OPCODE_SCHEDULEDSTEPS                = 0xCA; // 202
    final static int     GENERIC_OPCODE_SETORIGIN                     = 240;

    /**
     * Method and step type values are written into header bytes 10 and 11; the builders below use
     * SCHEDULED_STEPS with FULL or SERVO.
     */
    final static int     GENERIC_METHOD_CONTINOUS                     = 0;
    final static int     GENERIC_METHOD_RELATIVE_SINGLE               = 1;
    final static int     GENERIC_METHOD_ABSOLUTE_SINGLE               = 2;
    final static int     GENERIC_METHOD_SCHEDULED_STEPS               = 3;
    final static int     GENERIC_METHOD_SCHEDULED_POINTS              = 4;
    final static int     GENERIC_STEPTYPE_FULL                        = 0;
    final static int     GENERIC_STEPTYPE_SERVO                       = 4;

    public  void cScheduledData() {
        Log.d("FLDGO Test", "cScheduledData: creator");
    }

    // CRC16-CCITT (polynomial 0x1021), byte-wise
    public static byte[] CalculateCRC16CCITTPX1021(byte[] inData, int startelem)
    {
        // The CRC starts at 0xFFFF and folds in each byte from startelem onward with the
        // shift-and-xor steps below, without a lookup table.
        short crc = -1, data ; // set initia data to FFFF
        byte[]      byteValue = new byte[2];

        for (int i = startelem ; i < inData.length; i ++)
        {
            data = (short)(((short)inData[i] & 0x00ff));
            // swap bytes and add data
            crc = (short)((short)((crc << 8) | ((crc >> 8) & 0x00ff)) ^ data );

            // Java widens the short to int before shifting, so the masks keep sign-extended high
            // bits out of each step.
            crc = (short)(crc ^ (short)(byte)((crc & 0x00ff) >> 4) );
            crc = (short)(crc ^ (short)(crc << 12) );
            crc = (short)(crc ^ (short)((crc & 0x00ff) << 5) );
        }

        // The CRC is returned high byte first.
        byteValue[0]  = (byte)(crc >> 8 );
        byteValue[1]  = (byte)(crc & 0x00ff);

        return byteValue;
    }

    /**
     * Same packing as cCalculateRadius.returnTwoByteHexByIntString: low 16 bits high byte first,
     * and 0, 0 on parse failure.
     */
    public static byte[] returnTwoByteHexByIntString(String strData)
    {
        byte[]      byteValue = new byte[2];
        int         nResult ;

        try {

            // decode integer String Data
            nResult = Integer.parseInt(strData, 10);

            // copy integer values to return value
            nResult = nResult & 0xffff;
            byteValue[0] = (byte)(nResult >> 8);
            byteValue[1] = (byte)(nResult & 0x0ff);

        } catch(Exception e){

            // decode error. return default value 0, 0
            byteValue[0] = 0;
            byteValue[1] = 0;
        }

        return byteValue;
    }



    /**
     * Fills the first 13 bytes of inData, which must be at least that long: bytes 0-2 are 0xFF, 3
     * the peripheral (0xFF for -1), 4-5 the app ID low byte first, 6 the opcode, 7-8 the total
     * length 13 + nBodySize high byte first, then mode, method, step type and parameter.
     */
    public static void makeGenericHeader(byte[] inData,
                                         int nPeripheralID, String strAppID, int nOpcode,
                                         int nBodySize, int nMethod, int nPktSubtype, int nParm)
    {
        int						            totalSize;
        totalSize = 13 /* header Size */ + nBodySize;
        inData[0] = (byte)0xFF; // header
        inData[1] = (byte)0xFF; // header
        inData[2] = (byte)0xFF; // header

        if (nPeripheralID == -1)
            inData[3] = (byte)0xFF;	// all device
        else
            inData[3] = (byte)nPeripheralID;

        byte[] tempByte = returnTwoByteHexByIntString(strAppID);
        // The app ID goes low byte first while the size below goes high byte first; e.g. app ID
        // "48" writes 0x30 then 0x00.
        inData[4] = tempByte[1]; // AppID
        inData[5] = tempByte[0]; // AppID
        inData[6] = (byte) nOpcode;	// opcode


        tempByte = returnTwoByteHexByIntString(totalSize+"");
        inData[7] = tempByte[0];	// high 8bit
        inData[8] = tempByte[1];	// low 8bit

        inData[9] = (byte)GENERIC_MODE_MULTIROLE;	// packet mode
        inData[10] = (byte)nMethod;	// method
        inData[11] = (byte)nPktSubtype;	// step type
        inData[12] = (byte)nParm;

    }

    /**
     * Joins the inner packets behind one more header whose body size is the count times the first
     * packet's length, so every packet must match the first in length and outData2 must not be
     * empty.
     */
    private static byte[] makeAggregateStepsDataMultiRole(byte [][] outData2, String strAppID, int nMethod)
    {
        byte[]                         outData;
        outData = new byte[13 /* header size */ + outData2.length * (outData2[0].length * 1)];
        int nConstell = 0xAA ;
        makeGenericHeader(outData, -1,
                strAppID, GENERIC_OPCODE_AGGREGATESTEPS, outData2.length * (outData2[0].length * 1),
                nMethod, GENERIC_STEPTYPE_FULL, 0);
        outData[0] = (byte)0xFF; // change default header
        outData[1] = (byte)0xFF;
        outData[2] = (byte)0xFF;
        // Byte 3 is overwritten with the fixed 0xAA value in place of the 0xFF that the -1
        // peripheral ID wrote.
        outData[3] = (byte)nConstell;

        int nTotalPtr = 13 ;
        for (int i = 0 ; i < outData2.length; i ++)
        {
            System.arraycopy (outData2[i], 0, outData, nTotalPtr, outData2[i].length);
            nTotalPtr += outData2[0].length ;
        }
        return outData;
    }

    /**
     * Uses the fixed base time of 1000 for every frame; a count of zero or less returns null
     * before anything is built.
     */
    public static byte[] makeScheduledData(int nConstell, int [][]picdata)
    {
        if (nConstell <= 0) return null;
        cCalculateRadius.InitRadiusFixedData();
        try
        {
            return makeScheduledData(nConstell, picdata, null);



        } catch(Exception e){
            Log.d("DEBUG", "exception : " + e);
        }
        return null;
    }

    public static byte[] makeScheduledData(int nConstell, int[][] picdata,int[] nTime)
    {
        byte outData2[][] = new byte[nConstell][];
        cCalculateRadius.InitRadiusFixedData();
        try {
            int nConstantTime = 1000;

            // picdata must hold nConstell rows of equal length; with nTime given, -1 marks that
            // frame i takes nTime[i] as its base time.
            if (nTime == null)
            {
                nConstantTime = 1000;
            }
            else
            {
                nConstantTime = -1;
            }
            int nFrameCount = picdata[0].length;
            for (int k = 0 ; k < nConstell; k++)
            {
                int nPictureSize = picdata[k].length;
                // Each inner packet is 15 + 4 bytes per frame: header, 2 CRC bytes, then a 2-byte
                // speed and a 2-byte count per frame.
                outData2[k] = new byte[13 /* header size */ + 2 /* crc */ + nPictureSize * 4 /* radius size */];

                // Calculate Fixed Value
                String []fixedstr = cCalculateRadius.TranslateRelativeRadiusToFixedRadiusb(picdata[k]);

                // Make Packet Header
                makeGenericHeader(outData2[k],
                        k, "0", GENERIC_OPCODE_SCHEDULEDSTEPS, fixedstr.length * (4 /* every point pattern size */) + 2,
                        GENERIC_METHOD_SCHEDULED_STEPS, GENERIC_STEPTYPE_FULL, 1);

                // The header's body size of 4 per frame + 2 makes its length field equal the whole
                // inner packet length.
                int nPtr = 13 +2 ; // skip header and 2 crc bytes
                // nCurPos is the absolute heading 0..359 reached after the previous frame,
                // starting at 0 for each row.
                int nCurPos = 0 ;
                byte[]      byteValue  = new byte[4 * 1];
                for (int i = 0 ; i < nPictureSize; i ++)
                {
                    int nFinalStep = 0;
                    int nDefaultTime = nConstantTime;


                    if (nConstantTime == -1) nDefaultTime = nTime[i] ;

                    // The base time is adjusted from the raw turn sizes in column i of every row,
                    // so all rows get the same interval for that frame.
                    nDefaultTime = cCalculateRadius.nGetIntervalInTime(picdata, nConstell, i ,nDefaultTime);



                    // calculate correct value (integer)
                    String strrrr = fixedstr[i];
                    int nRadiusValue = cCalculateRadius.getDirectionFromString(strrrr);
                    int tempRadius = cCalculateRadius.getRadiusValueFromString(strrrr);
                    // Headings from the conversion lie in -179..180 and are folded into 0..359 for
                    // the step table, e.g. -150 → 210.
                    tempRadius = tempRadius % 360 ;
                    if (tempRadius < 0 ) tempRadius += 360 ;


                    int nSteps = 0;
                    // Steps are counted in the turn's own direction from the previous heading, so
                    // a left turn from 90 to 60 costs 165 steps rather than 1815.
                    nSteps = cCalculateRadius.CalculateFixedRadiusToStep(nCurPos, tempRadius, nRadiusValue);

                    // speed first, then the step count (or the interval time when there is no step)
                    if (nSteps == 0) nFinalStep = 0;
                    else
                    {
                        nFinalStep = cCalculateRadius.CalculateSPSFromTimeAndSteps(nDefaultTime,nSteps);
                        // With a move the count field carries the step count; with none it carries
                        // the interval time and the speed stays 0.
                        nDefaultTime = nSteps;
                    }



                    // Left turns are sent as negative speeds, stored as 16-bit two's complement.
                    if (nRadiusValue == cCalculateRadius.DIRECTION_LEFT) nFinalStep = nFinalStep * (-1);

                    // Example, one row [90, -30] with no nTime: frame 0 gives speed 898 and 495
                    // steps (03 82 01 EF); frame 1 turns left from 90 to 60, 165 steps at speed
                    // -494 (FE 12 00 A5).
                    byteValue = returnTwoByteHexByIntString(nFinalStep+"");

                    outData2[k][nPtr++] = byteValue[0];
                    outData2[k][nPtr++] = byteValue[1];

                    byteValue = returnTwoByteHexByIntString(nDefaultTime+"");

                    outData2[k][nPtr++] = byteValue[0];
                    outData2[k][nPtr++] = byteValue[1];


                    // prepare next step
                    nCurPos = tempRadius;

                }

                // crc
                byte[] byteData = CalculateCRC16CCITTPX1021(outData2[k], 15); // skip header
                // The CRC covers only the frame bytes from offset 15 and is stored high byte first
                // in the two slots right after the header.
                outData2[k][13] = byteData[0];
                outData2[k][14] = byteData[1];
                // end crc
            }
            // calculate appID
            int nSum = nConstell * 16 ;

            // The outer app ID is 16 per row, e.g. 3 rows → "48".
            return makeAggregateStepsDataMultiRole(outData2, nSum+"", GENERIC_METHOD_SCHEDULED_STEPS);



        } catch(Exception e){
            Log.d("DEBUG", "exception : " + e);
        }
        return null;
    }

    /**
     * Servo entry point with the fixed base time of 1000 for every row; a count of zero or less
     * returns null.
     */
    public static byte[] makeScheduledDataWithServo(int nConstell, int[][] picdata, int[][] servodata)
    {
        if (nConstell <= 0) return null;
        cCalculateRadius.InitRadiusFixedData();
        try
        {
            return makeScheduledDataWithServo(nConstell, picdata, servodata, null);



        } catch(Exception e){
            Log.d("DEBUG", "exception : " + e);
        }
        return null;
    }

    /**
     * servodata must hold, for each row, one angle per frame; nTime, when given, holds one time
     * per row rather than per frame.
     */
    public static byte[] makeScheduledDataWithServo(int nConstell, int[][] picdata, int[][] servodata, byte[]nTime )
    {
        byte outData2[][] = new byte[nConstell][];
        cCalculateRadius.InitRadiusFixedData();
        try {
            int nConstantTime = 1000;

            if (nTime == null)
            {
                nConstantTime = 1000;
            }
            else
            {
                nConstantTime = -1;
            }
            int nFrameCount = picdata[0].length;
            for (int k = 0 ; k < nConstell; k++)
            {
                int nPictureSize = picdata[k].length;

                // one time value per constellation
                int nDefaultTime = 0;
                // A byte widens with its sign, so stored values 0x80..0xFF become -128..-1 here.
                if (nConstantTime == -1) nDefaultTime = (int) nTime[k] ;
                else nDefaultTime = nConstantTime;
                // Each inner packet is 15 + 6 bytes per frame: speed, count, servo position and
                // one fixed byte per frame.
                outData2[k] = new byte[13 + (6 * nPictureSize + 2 /* crc */) ];

                // Calculate Fixed Value
                String []fixedstr = cCalculateRadius.TranslateRelativeRadiusToFixedRadiusb(picdata[k]);

                // Make Packet Header
                makeGenericHeader(outData2[k],
                        k, "0", GENERIC_OPCODE_SCHEDULEDSTEPS, fixedstr.length * 6 + 2,
                        GENERIC_METHOD_SCHEDULED_STEPS, GENERIC_STEPTYPE_SERVO, 1);

                int nPtr = 13 +2 ; // skip header and 2 crc bytes
                int     nCurPos = 0 ;
                byte[]      byteValue  = new byte[4 * 1];
                for (int i = 0 ; i < nPictureSize; i ++)
                {
                    int nFinalStep = 0;

                    // calculate correct value (integer)
                    String strrrr = fixedstr[i];
                    int nRadiusValue = cCalculateRadius.getDirectionFromString(strrrr);
                    int tempRadius = cCalculateRadius.getRadiusValueFromString(strrrr);
                    tempRadius = tempRadius % 360 ;
                    if (tempRadius < 0 ) tempRadius += 360 ;


                    int nSteps = 0;
                    nSteps = cCalculateRadius.CalculateFixedRadiusToStep(nCurPos, tempRadius, nRadiusValue);

                    // No per-frame interval adjustment is made here: a frame without a move sends
                    // the row's time in the count field with speed 0.
                    if (nSteps == 0)
                    {
                        nSteps = nDefaultTime;
                        nFinalStep = 0;
                    }
                    else nFinalStep = cCalculateRadius.CalculateSPSFromTimeAndSteps(nDefaultTime, nSteps);


                    if (nRadiusValue == cCalculateRadius.DIRECTION_LEFT) nFinalStep = nFinalStep * (-1);

                    byteValue = returnTwoByteHexByIntString(nFinalStep+"");

                    outData2[k][nPtr++] = byteValue[0];
                    outData2[k][nPtr++] = byteValue[1];

                    byteValue = returnTwoByteHexByIntString(nSteps+"");

                    outData2[k][nPtr++] = byteValue[0];
                    outData2[k][nPtr++] = byteValue[1];
                    // The servo byte works out to 90 − angle, so -90 → 180, 0 → 90, 30 → 60 and 90
                    // → 0.
                    outData2[k][nPtr++] = (byte)(180-(servodata[k][i] + 90));


                    outData2[k][nPtr++] = (byte)0x10; // this is speed value

                    // prepare next step
                    nCurPos = tempRadius;


                }

                // crc
                byte[] byteData = CalculateCRC16CCITTPX1021(outData2[k], 15); // skip header
                // Same CRC placement as the four-byte builder, covering the six-byte frames from
                // offset 15.
                outData2[k][13] = byteData[0];
                outData2[k][14] = byteData[1];
                // end crc
            }
            // calculate appID
            int nSum = nConstell * 16 ;

            return makeAggregateStepsDataMultiRole(outData2, nSum+"", GENERIC_METHOD_SCHEDULED_STEPS);







        } catch(Exception e){
            // Exceptions such as a short servodata row or a missing nTime entry end here, so the
            // caller receives null.
            Log.d("DEBUG", "exception : " + e);
        }
        return null;
    }





}
