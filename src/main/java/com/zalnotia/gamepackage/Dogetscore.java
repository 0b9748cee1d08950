/*
 * Fetches global high scores by HTTP GET on a worker thread, sending the game name and the
 * player's URL-encoded name and email. The whole reply is joined into Unt.strr and split by
 * formatScore into Unt.strglobe. Progress is reported through the shared Unt.gprsst: 0 on
 * construction, 1 while the request runs, 2 after the list is built and 3 on a failure.
 */
package com.zalnotia.gamepackage;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class Dogetscore implements Runnable{

	public Dogetscore(){
		Unt.gprsst = 0;
	}

	@Override
	public void run() {
		sendRequest();
	}
	
	public void sendRequest() {
		try{
			getScore(); 
		}catch(Exception e){
			Unt.gprsst = 0;
	    }
	}
	public void getScore() {
		Unt.gprsst = 1;
        StringBuffer stringBuffer = new StringBuffer("");
		BufferedReader in=null;
		HttpClient httpClient=null;
		HttpGet get=null;
		HttpResponse httpResponse=null;
		HttpEntity httpEntity=null;
		InputStream is=null;
	    try {
	        httpClient = new DefaultHttpClient();
	        get = new HttpGet(Unt.scoreServer+"/backend/globalhighscore1.asp?game="+Unt.Gamename+"&name="+URLEncoder.encode(Unt.strname)+"&email="+URLEncoder.encode(Unt.stremail));
	        httpClient.execute(get);
	        httpResponse = httpClient.execute(get);
	        httpEntity = httpResponse.getEntity();
	        is = httpEntity.getContent();
	        in = new BufferedReader(new InputStreamReader(is));
	        
	        String line = "";
	         // Lines are appended with no separator, so entries depend only on the "~~" marks and
	         // not on line breaks.
	         while((line = in.readLine()) != null ){
	               stringBuffer.append(line);
	          }
	          httpClient.getConnectionManager().shutdown();
	          // strr and strglobe are written before gprsst becomes 2, so code waiting for 2 sees
	          // the finished list.
	          Unt.strr=stringBuffer.toString();
	          formatScore();
	          Unt.gprsst = 2;
	    }catch(Exception ex){
	          Unt.gprsst = 3;
	          Log.e("Exception",ex.toString());
	    }finally{
	          if(in!=null){
	                 try{
	                	in.close();
	                 }catch (IOException e) {
	            	     Log.e("IOException",e.toString());
	                 }
	           }
	    }
	}
	// Splits the "~~"-separated response into at most ten score lines
	private void formatScore(){
		try{
			int i=0;
			int strlength=10;
			Unt.strglobe = new String[strlength];
			// Example: "a~~b~~c" stores "a" and "b" and leaves "c" in strr, because text after the
			// last mark is never stored; unfilled slots stay null.
			while(Unt.strr.indexOf("~~") != -1){ 
				Unt.strglobe[i]=Unt.strr.substring(0,Unt.strr.indexOf("~~"));
				Unt.strr=Unt.strr.substring(Unt.strr.indexOf("~~")+2); 
				// i stops growing at 9, so the tenth and any later entries keep overwriting slot
				// 9.
				if(i<strlength-1 && ++i==strlength-1){  
					Unt.gprsst = 0;
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
