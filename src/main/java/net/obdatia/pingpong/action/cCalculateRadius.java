/*
 * Holds the angle arithmetic that turns lists of relative turns into motor step commands. A
 * 360-entry table maps whole degrees to steps at 5.5 steps per degree, and helpers measure the
 * clockwise or counterclockwise distance between two headings in steps or in degrees. Other
 * helpers rewrite relative turns as running absolute headings in strings such as "-150R" or
 * "180L,20", then read the value and direction back out of them. The timing helpers pick an
 * interval per frame and turn an interval and a step count into a speed kept within 100..1000.
 * InitRadiusFixedData must run before any step conversion.
 */
package net.obdatia.pingpong.action;

public class cCalculateRadius {

    final static float m1RADIUSPPS   = (float)5.5; // steps per degree
    /**
     * Equals 360 × 5.5, the step count of a full turn; the wrap-around cases below subtract from
     * it.
     */
    final static int m360RADIUSPPS    = 1980;
    public static int DIRECTION_RIGHT  = 1;
    public static int DIRECTION_LEFT   = 0;
    /**
     * Bounds of the speed produced by CalculateSPSFromTimeAndSteps and of the time-per-step ratio
     * checked by GetScheduleDataOnceTime.
     */
    final static int mMinPPS = 100;
    final static int mMaxPPS = 1000;
    /**
     * Entry i holds Math.round(i × 5.5), e.g. 1 → 6, 3 → 17, 90 → 495, 359 → 1975; every entry is
     * 0 until InitRadiusFixedData runs.
     */
    private static int[] sFixedRadiusStep = new int[360];
    private static boolean sInitFixedRadius = false;
    public static void InitRadiusFixedData()
    {
        // The flag turns later calls into no-ops, so each builder can call this before converting.
        if (sInitFixedRadius == true)
            return ;
        sInitFixedRadius = true;

        for (int i = 0 ; i < 360 ; i ++)
        {
            sFixedRadiusStep[i] = Math.round( (i * m1RADIUSPPS) );
        }


    }

    /**
     * Returns the steps for a turn from one heading to another in the given direction, using table
     * differences so rounding matches the table. Example: 350 → 10 clockwise gives 1980 − (1925 −
     * 55) = 110; 0 → 90 counterclockwise gives 1980 − 495 = 1485.
     */
    public static int CalculateFixedRadiusToStep(int nBasicRadius, int nTargetRadius, int direction)
    {
        // Java's % keeps the sign of the dividend, so -30 % 360 is -30 and the next lines add 360
        // to get 330.
        nBasicRadius = nBasicRadius % 360 ;
        nTargetRadius = nTargetRadius % 360 ;
        if (nBasicRadius < 0) nBasicRadius += 360;
        if (nTargetRadius < 0) nTargetRadius += 360;

        // Equal headings need no move in either direction, which is why the wrap cases never
        // return a full 1980.
        if (nBasicRadius == nTargetRadius) return 0;

        if (direction == DIRECTION_RIGHT)
        {
            //clock wise
            if (nBasicRadius < nTargetRadius)
                return sFixedRadiusStep[nTargetRadius] - sFixedRadiusStep[nBasicRadius];

            return m360RADIUSPPS - (sFixedRadiusStep[nBasicRadius] - sFixedRadiusStep[nTargetRadius]);
        }
        else
        {
            //counter clock wise
            if (nBasicRadius < nTargetRadius)
                return m360RADIUSPPS - (sFixedRadiusStep[nTargetRadius] - sFixedRadiusStep[nBasicRadius]);

            return (sFixedRadiusStep[nBasicRadius] - sFixedRadiusStep[nTargetRadius]);
        }

    }

    /**
     * Same distance measured in whole degrees, e.g. 350 → 10 is 360 − 340 = 20 clockwise and 340
     * counterclockwise.
     */
    public static int CalculateFixedRadiusToRadius(int nBasicRadius, int nTargetRadius, int direction)
    {
        nBasicRadius = nBasicRadius % 360 ;
        nTargetRadius = nTargetRadius % 360 ;
        if (nBasicRadius < 0) nBasicRadius += 360;
        if (nTargetRadius < 0) nTargetRadius += 360;

        if (nBasicRadius == nTargetRadius) return 0;

        if (direction == DIRECTION_RIGHT)
        {
            //clock wise
            if (nBasicRadius < nTargetRadius)
                return nTargetRadius - nBasicRadius;

            return 360 - (nBasicRadius -nTargetRadius);
        }
        else
        {
            //counter clock wise
            if (nBasicRadius < nTargetRadius)
                return 360 - (nTargetRadius - nBasicRadius);

            return (nBasicRadius - nTargetRadius);
        }

    }


    /**
     * Reads the first comma field as a signed integer, e.g. "-90,30" → -90; any parse failure,
     * including a trailing L or R or a null input, yields 0.
     */
    public static int getMinusRadiusValueFromString(String strRadiusData)
    {
        try
        {
            String []tempData = strRadiusData.split(",");
            if (tempData.length == 0) return 0 ;

            return Integer.parseInt(tempData[0], 10); // parse to value

        } catch(Exception e){
            return 0 ;
        }

    }
    /**
     * Reads the second field only when the string has exactly two fields and that field lies in
     * -90..90, e.g. "45,30" → 30; anything else, such as "45,120" or "45", yields -1, so a real
     * second value of -1 is also treated as absent by callers.
     */
    public static int getServoRadiusValueShowFromString(String strRadiusData)
    {
        try
        {
            String []tempData = strRadiusData.split(",");

            if (tempData.length != 2) return -1 ;
            if (tempData[1].length() == 0)
                return -1;
            int nTest = Integer.parseInt(tempData[1], 10); // parse to value
            if (nTest >= (-90) && nTest <= (90))
                return nTest;



        } catch(Exception e){
        }

        return -1 ;

    }





    /**
     * Converts relative turns into absolute headings by accumulating totalAngle, tags each with L
     * or R from the sign of the turn itself, and appends a running sum of the second field when
     * one is present.
     */
    public static String[] TranslateRelativeRadiusToFixedRadius(String []strRadiusData)
    {
        String []fixedStrRadiusData = new String[strRadiusData.length];
        int totalAngle = 0 ;
        int totalAngle2 = 0 ;
        // Example: "90", "120", "-30,20" become "90R", "-150R" (210 wrapped) and "180L,20" (-180
        // wrapped).
        for (int i = 0; i < strRadiusData.length ; i ++)
        {
            int nAngle = getMinusRadiusValueFromString(strRadiusData[i]);
            int nAngle2 = getServoRadiusValueShowFromString(strRadiusData[i]);
            int nOverRotateAngle = 0 ;
            // Turns of a full revolution or more skip the wrap and add the whole revolutions back,
            // e.g. 720 after a heading of 90 yields "810R".
            if (Math.abs(nAngle) >= 360)
            {
                nOverRotateAngle = nAngle / 360 ;
            }

            int nFixedAngle = (nAngle % 360) + totalAngle;
            if (nOverRotateAngle == 0)
            {
                if (nFixedAngle <= -180) nFixedAngle += 360;
                if (nFixedAngle > 180) nFixedAngle -= 360;
            }

            fixedStrRadiusData[i] = (nFixedAngle + nOverRotateAngle * 360) +"";
            if (nAngle < 0)
                fixedStrRadiusData[i] += "L";
            else
                fixedStrRadiusData[i] += "R";

            if (nAngle2 != -1)
            {
                totalAngle2 += nAngle2;
                fixedStrRadiusData[i] += "," + totalAngle2 ;
            }

            // The running heading takes the whole turn mod 360, so a 720 turn leaves it unchanged,
            // and one wrap pulls it back into -179..180.
            totalAngle = (totalAngle + nAngle) % 360;
            if (totalAngle <= -180) totalAngle += 360;
            if (totalAngle > 180) totalAngle -= 360;
        }

        return fixedStrRadiusData;
    }


    /**
     * Integer-array form without the servo field or over-rotation: each turn's remainder mod 360
     * is added to the heading, and one wrap keeps it in -179..180 because the sum leaves that
     * range by less than 360. Example [90, 120, -30] → "90R", "-150R", "180L".
     */
    public static String[] TranslateRelativeRadiusToFixedRadiusb(int []strRadiusData)
    {
        String []fixedStrRadiusData = new String[strRadiusData.length];
        int totalAngle = 0 ;
        for (int i = 0; i < strRadiusData.length ; i ++)
        {
            int nAngle = strRadiusData[i];
            totalAngle += nAngle % 360;
            if (totalAngle <= -180) totalAngle += 360;
            if (totalAngle > 180) totalAngle -= 360;

            // A turn of 0 is tagged R.
            fixedStrRadiusData[i] = totalAngle +"";
            if (nAngle < 0)
                fixedStrRadiusData[i] += "L";
            else
                fixedStrRadiusData[i] += "R";
        }

        return fixedStrRadiusData;
    }
    /**
     * Returns DIRECTION_LEFT only when the first field ends in L or l; a digit, R, any other
     * character, or an input that throws (an empty first field or null) gives DIRECTION_RIGHT.
     */
    public static int getDirectionFromString(String strRadiusData)
    {
        try
        {
            String []tempData = strRadiusData.split(",");
            if (tempData.length == 0) return DIRECTION_RIGHT ;

            String strTest = tempData[0].substring(tempData[0].length() - 1, tempData[0].length()); // parse last character

            if (strTest.equals("L") || strTest.equals("l") )
            {
                return DIRECTION_LEFT;
            }
            else
            if (strTest.equals("0") || strTest.equals("1") || strTest.equals("2")
                    || strTest.equals("3") || strTest.equals("4") || strTest.equals("5")
                    || strTest.equals("6") || strTest.equals("7") || strTest.equals("8")
                    || strTest.equals("9"))
            {
                return DIRECTION_RIGHT;
            }

            else
            if (strTest.equals("R") || strTest.equals("r") )
            {
                return DIRECTION_RIGHT;
            }

        } catch(Exception e){
        }

        return DIRECTION_RIGHT;

    }

    /**
     * Strips a trailing L or R and parses the rest of the first field, e.g. "-150R" → -150 and
     * "180L,20" → 180; a field ending in a digit is parsed whole, and any other ending or parse
     * failure gives 0.
     */
    public static int getRadiusValueFromString(String strRadiusData)
    {
        try
        {
            String []tempData = strRadiusData.split(",");
            if (tempData.length == 0) return 0 ;

            String strTest = tempData[0].substring(tempData[0].length() - 1, tempData[0].length()); // parse last character
            String strTest2 ;
            int nRadius = 0 ;

            if (strTest.equals("L") || strTest.equals("l") ||
                    strTest.equals("R") || strTest.equals("r") )
            {
                strTest2 = tempData[0].substring(0, tempData[0].length() - 1); // remove last Character(L / R)

                nRadius = Integer.parseInt(strTest2, 10); // parse to value

                return nRadius;

            }
            else
            if (strTest.equals("0") || strTest.equals("1") || strTest.equals("2")
                    || strTest.equals("3") || strTest.equals("4") || strTest.equals("5")
                    || strTest.equals("6") || strTest.equals("7") || strTest.equals("8")
                    || strTest.equals("9"))
            {
                nRadius = Integer.parseInt(tempData[0], 10); // parse to value

                return nRadius;
            }


        } catch(Exception e){
        }

        return 0 ;

    }

    /**
     * Decimal parse that falls back to nDefaultValue on any exception, including a null string.
     */
    public static int returnIntFromString(String strData, int nDefaultValue)
    {
        int         nResult ;

        try {
            // decode integer String Data
            nResult = Integer.parseInt(strData, 10);

        } catch(Exception e){
            nResult = nDefaultValue;
        }

        return nResult;
    }

    /**
     * Packs the low 16 bits of a decimal string high byte first, e.g. "-110" → 0xFF 0x92 and
     * "70000" → 0x11 0x70; unparsable input gives 0, 0.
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
     * Chooses the interval for frame nOrder across the first x rows of picdata: each row's turn is
     * converted to steps (5.5 per degree, truncated) and run through GetScheduleDataOnceTime. The
     * largest result wins if it differs from nBasicTime, else the smallest if it differs, else
     * nBasicTime; each of those rows must have an entry at nOrder.
     */
    public static int nGetIntervalInTime(int[][]picdata, int x, int nOrder, int nBasicTime)
    {
        int nMaxValueofPicdata = 0 ;
        for (int i = 0 ; i < x; i ++)
        {

            if (GetScheduleDataOnceTime((int)(Math.abs(picdata[i][nOrder]) *

                    m1RADIUSPPS), nBasicTime) > nMaxValueofPicdata)
            {
                nMaxValueofPicdata = GetScheduleDataOnceTime((int)(Math.abs(picdata[i][nOrder]) *
                        m1RADIUSPPS), nBasicTime);
            }
        }

        // Example with base 1000 and turns 90 and 10: results are 1000 and 550, the maximum equals
        // the base, so the minimum 550 is returned.
        if (nMaxValueofPicdata != nBasicTime)
            return nMaxValueofPicdata;
        // check minimum value
        int nMinValueofPicdata = 10000000;
        for (int i = 0 ; i < x; i ++)
        {

            if (GetScheduleDataOnceTime((int)(Math.abs(picdata[i][nOrder]) *
                    m1RADIUSPPS), nBasicTime) < nMinValueofPicdata)
            {
                nMinValueofPicdata = GetScheduleDataOnceTime((int)(Math.abs(picdata[i][nOrder]) * m1RADIUSPPS), nBasicTime);
            }
        }

        if (nMinValueofPicdata != nBasicTime)
            return nMinValueofPicdata;


        return nBasicTime;
    }



    /**
     * Maps the time-per-step ratio (time × 100 / steps) to a speed on an inverted scale: above
     * 1000 gives 100, below 100 gives 1000, otherwise 1100 − ratio. Example: 1000 over 495 steps
     * is ratio 202 and speed 898; 550 over 55 steps is ratio 1000 and speed 100.
     */
    public static int CalculateSPSFromTimeAndSteps(int nTimeX10ms, int nSteps)
    {
        int nTime = (int)((nTimeX10ms * 100.f) / nSteps);
        if (nTime > mMaxPPS) nTime = mMinPPS;
        else if (nTime < mMinPPS) nTime = mMaxPPS;
        else nTime = mMaxPPS+mMinPPS - nTime;

        return nTime ;
    }

    /**
     * Keeps nConstTime unless the time per step falls outside 100..1000: above it the time becomes
     * 10 per step, below it 1 per step, and zero steps keep nConstTime. Example with 1000: 495
     * steps → 1000, 55 steps (ratio 1818) → 550, 1980 steps (ratio 50) → 1980.
     */
    public static int GetScheduleDataOnceTime(int nSteps, int nConstTime)
    {
        if (nSteps == 0) return nConstTime ;
        int nCalculatedConstTime = (int)((nConstTime * 100.f) / nSteps);

        if (nCalculatedConstTime > mMaxPPS) return nSteps*10;
        if (nCalculatedConstTime < mMinPPS) return nSteps;

        return nConstTime ;

    }


}
