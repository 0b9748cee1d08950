/*
 * Submits the player's score by HTTP GET on a worker thread, sending the game name, the
 * URL-encoded name and email, and Unt.score. Status is reported through the shared Unt.gprsst: 0
 * on construction, 1 while sending, 2 once the request returns and 3 on a failure.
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

public class Dosubscore implements Runnable{
	
	public Dosubscore(){
		Unt.gprsst = 0;
	}
	@Override
	public void run() {
		sendRequest();
	  }
	
	/**
	 * Anything that escapes subscore is dropped here, and gprsst keeps its last value.
	 */
	public void sendRequest() {
		try{
			subscore(); 
	    }catch(Exception ex){
	    }
	 }
	public void subscore() {
		Unt.gprsst = 1;
        BufferedReader in=null;
		HttpClient httpclient=null;
		HttpGet httpget=null;
		HttpResponse response=null;
		HttpEntity resEntity=null;
		InputStream is=null;
		try{
	        httpclient = new DefaultHttpClient();
	        httpget = new HttpGet(Unt.scoreServer+"/backend/scoresubmission.asp?game="+Unt.Gamename+"&name="+URLEncoder.encode(Unt.strname)+"&email="+URLEncoder.encode(Unt.stremail)+"&score="+Unt.score);
	        httpclient.execute(httpget);
	        response = httpclient.execute(httpget);
            resEntity = response.getEntity();
            is = resEntity.getContent();
            in = new BufferedReader(new InputStreamReader(is));
          // The reply body is opened but not read, so success means only that execute returned
          // without throwing.
          httpclient.getConnectionManager().shutdown();
          Unt.gprsst = 2;
		}catch(Exception ex){
	          Unt.gprsst = 3;
	          Log.e("Exception",ex.toString());
	     }finally{
	    	  // The reader and the raw stream are closed in separate try blocks, so a failure
	    	  // closing one does not skip the other.
	    	  if(in!=null){
	              try{
	            	  in.close();
				  }catch (IOException e) {
					  Log.e("IOException_in",e.toString());
				  }
			  }
	    	  if(is!=null){
		              try{
		            	  is.close();
					  }catch (IOException e) {
						  Log.e("Exception_is",e.toString());
					  }
				  }
	    }
	}

}
