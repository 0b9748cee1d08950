/*
 * Keeps the six local high scores, the reached level and the player's name and email in
 * SharedPreferences. initData copies them into static fields and into Unt once sharedata has been
 * set. saveTopScore and saveUserInfo write them back through an editor the caller passes in, then
 * commit it.
 */
package com.zalnotia.Data;

import android.content.SharedPreferences;
import android.util.Log;

import com.zalnotia.gamepackage.Unt;

public class GameData {
	public static int Topscore[]=new int[6];
	public static SharedPreferences sharedata;
	public static SharedPreferences.Editor sharedatab;
	public static int level=0;
	static String Topscorename[]={"Topscore1","Topscore2","Topscore3","Topscore4","Topscore5","Topscore6"};
	
	static String strname,stremail;
	public static void initData(){
		if (sharedata!=null) {
			Unt.strname=sharedata.getString("strname","");
			Unt.stremail=sharedata.getString("stremail","");
		    for (int i = 0; i < Topscorename.length; i++) {
		        // Keys Topscore1 to Topscore6 map to indexes 0 to 5, and a missing key reads as 0.
		        Topscore[i]=sharedata.getInt(Topscorename[i], 0);
		        System.out.println("Topscore[i]="+Topscore[i]);
		    }
		    level=sharedata.getInt("level", 0);
			
		}else{
			Log.e("数据sharedata", "为空");
		}
	    
	    
	}
	/**
	 * 对最多前六个进行排序
	 */
	public static void sortTopscore() {
		// Bubble sort, highest first; a pass with no swaps ends it early, so {9,5,0,0,0,0} needs
		// only one pass.
		for(int i=0;i<Topscore.length;i++){
			int swaps=0;
			for(int j=0;j<Topscore.length-i-1;j++){
				if(Topscore[j]<Topscore[j+1]){
					int tmp;
					tmp=Topscore[j];
					Topscore[j]=Topscore[j+1];
					Topscore[j+1]=tmp;
					swaps++;
				}
			}
			if(swaps==0){
				break;
			}
		}
	
	}

	/***
	 * 保存本地最高排名
	 */
	public static void saveTopScore(SharedPreferences.Editor sharedatab)
	{
		sortTopscore();
		for (int i = 0; i < Topscorename.length; i++) {
			sharedatab.putInt(Topscorename[i], Topscore[i]);
		}
		sharedatab.putInt("level",level );
		sharedatab.commit();
		
		
		
	}
	
	public static void saveUserInfo(SharedPreferences.Editor sharedatab)
	{
      sharedatab.putString("strname", Unt.strname);
      sharedatab.putString("stremail", Unt.stremail);
      sharedatab.commit();
	}
	
	
	
	
}
