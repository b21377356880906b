package net.obdatia.pingpong.action;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

public class MotionScheduleList {

	public int[] getPostionData( int GroupIndex, int nInDex)
	{

		int PointLength = (int)mPointData.length;
		int[] mTempPostionData = new int[2];
		mTempPostionData[0] = -1;// Pan
		mTempPostionData[1] = -1;// Tilt
		int acatdata = (0x1000 * GroupIndex ) + nInDex;
		int nActrionIndex = 0;
		nActrionIndex = acatdata & 0xfff0;//Base Index
		if(nInDex < 0)
		{
			return mTempPostionData;
		}
		// An external .POT file named by the four-digit uppercase hex base index, such as "2020"
		// for group 2 and index 0x25, overrides the built-in table.
		int StraPixelData[] = getExternalStoragePointData(String.format("%04X", nActrionIndex),nInDex%0x10);
		if(StraPixelData != null)
		{
			return StraPixelData;
		}
		
		try
		{
			for (int i = 0; i < PointLength; ++i)
			{		
				if (mPointData[i][0] == nActrionIndex) 
				{
					//開始GroupIndex * 0x1000 なのでそのGroupにnInDexも足しこみます。
					int position = (nInDex%0x10 -1)*2+1;

					// Slot 0 holds the base index, so pairs start at 1: low nibble 3 gives pan at
					// [5] and tilt at [6].
					if(position >= mPointData[i].length-1){
						return mTempPostionData;
					}
					
					mTempPostionData[0] = mPointData[i][position]; //パン
					mTempPostionData[1] = mPointData[i][position+1]; //チルト
					break;
				}
			}
		}
		catch (Exception e) 
		{
		}

		return mTempPostionData;
	}

	public int getTimeFromSPSANDSTEPS(int sSps, int sStep )
	{//SPSをdelayTimeに変換
		if(sSps == 0)
		{//SPSが0の時は指定されたステップスをそのまま返す
			return sStep;
		}
		
		//SPSはマイナス有りのため絶対値で計算する
		int nAns = (1100 - (sSps < 0 ? sSps * -1 : sSps));
		// For example, sps 100 and step 50 give 50 * (1100 - 100) / 100 = 500.
		nAns = sStep * nAns / 100;
		return nAns;
	}

	public int getPositionLastActionTime(int GroupIndex,int ActionNumber)
	{
		try
		{//グループとアクションナンバーから、最後のアクションを完了するのにかかる時間を取得する
			int[] PositionData = getPostionData(GroupIndex, ActionNumber);
			byte[] Scheduledata = getSchedule(GroupIndex,ActionNumber & 0xfff0);
			if((PositionData[0] != -1) && (PositionData[1] != -1) && (Scheduledata != null))
			{
				//指定データの開始位置（スケジュールのタイプ毎のデータ数で決まる）
				int dataindex;
				if(Scheduledata[24] == 4)
				{
					dataindex = PositionData[1] * 6;
				}
				else
				{
					dataindex = PositionData[1] * 4;
				}
				// Entries follow a 28-byte header and are 6 bytes long for type 4, otherwise 4; a
				// value of 3 gives 3 * 4 + 28 = 40.
				dataindex += 28;
				
				// The high byte is sign-extended and the low byte masked, so both fields read as
				// signed 16-bit values.
				int sps  = (Scheduledata[dataindex] << 8) | (Scheduledata[dataindex+1] & 0xff);
				int step = (Scheduledata[dataindex+2] << 8) | (Scheduledata[dataindex+3] & 0xff);
				return getTimeFromSPSANDSTEPS(sps, step);
			}
		} catch (Exception e) 
		{
		}
		// Index exceptions from short schedule data also end here with 1000.
		return 1000;//存在しないグループ、アクションナンバーの場合 1000ms固定
	}

	public ArrayList<Integer> getExceptCardPosition(int GroupIndex,int ActionNumber)
	{
		ArrayList<Integer> arrayExcept = new ArrayList<Integer>();

		int PointLength = (int)mPointData.length;
		int nActrionIndex = ((GroupIndex * 0x1000) + ActionNumber) & 0xfff0;

		for (int i = 0; i < PointLength; ++i)
		{		
			if (mPointData[i][0] == nActrionIndex) 
			{
				//開始GroupIndex * 0x1000 なのでそのGroupにnInDexも足しこみます。
				for(int j =1;j<mPointData[i].length;j++)
				{
					// Even slots hold the tilt value; a tilt of -1 marks the pair as excluded, and
					// slot 4 maps to position 1.
					if((mPointData[i][j] == -1)&&(j%2 == 0))
					{
						arrayExcept.add((j /2 )-1);
					}
				}
				
			}
		}
		
		return arrayExcept;
	}

	//カードデータ、パターンデータなどは外部ストレージからの読み込みも行う。
	//String→byteArrayへの変換
	private byte[] getExternalStorageData(String target)
	{
		String path = Environment.getExternalStorageDirectory() + "/PINGPONGTESTDATA/" + target +".DAT";
		File testfile = new File( path );
		if( !testfile.exists() ){
			return null;
		}

		try {
			FileReader fileReader = new FileReader( testfile );
			BufferedReader bufferedReader = new BufferedReader( fileReader );

			String fileLine = bufferedReader.readLine();

			fileReader.close();

			if( fileLine.length() == 0 )
			{
				return null;
			}

			// データ部分を作成
			String[] spliteStrings = fileLine.split( " " );   //空白区切りに
			byte bytedata[] = new byte[spliteStrings.length];
			for(int i =0; i <spliteStrings.length; i++)
			{
				// Each space-separated token is parsed as hex and cut to a byte, so "FF" becomes
				// -1.
				bytedata[i] = (byte) Integer.parseInt(spliteStrings[i],16);
			}

			return bytedata;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("ERROR",  "error occured : " + e);
			return null;
		}
	}

	//カードデータ、パターンデータなどは外部ストレージからの読み込みも行う。
	//String→intArrayへの変換
	private int[] getExternalStoragePointData(String target,int num)
	{
		String path = Environment.getExternalStorageDirectory() + "/PINGPONGTESTDATA/" + target +".POT";
		File testfile = new File( path );

		
		int nIndex = (num%0x10);//SelectIndex
		int add[] = new int[2];
		
		
		if( !testfile.exists() ){
			return null;
		}

		try {
			FileReader fileReader = new FileReader( testfile );
			BufferedReader bufferedReader = new BufferedReader( fileReader );

			String fileLine = bufferedReader.readLine();       //　カンマ区切り

			fileReader.close();

			if( fileLine.length() == 0 )
			{
				return null;
			}

			// データ部分を作成
			String[] spliteStrings = fileLine.split( "," );   //カンマ区切りで分割
			
			int point[] = new int[spliteStrings.length];
			
			if(point.length == 0)
			{
				return null;
			}
			
			for(int i =0; i <spliteStrings.length; i++)
			{
				spliteStrings[i] = spliteStrings[i].replace("0x", "");
				spliteStrings[i] = spliteStrings[i].replace(" ", "");
				point[i] = Integer.parseInt(spliteStrings[i],16);
			}

			//対象のアドレスの取得
			int position = (nIndex -1)*2;

			if(point.length > 0)
			{
				// File pairs start at 0: index 3 reads pan at [4] and tilt at [5].
				if(position >= point.length)
				{
					return null;
				}
				
				add[0] = point[position]; //パン
				add[1] = point[position+1]; //チルト		
			}
			
			return add;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("ERROR",  "error occured : " + e);
			return null;
		}
	}

}
