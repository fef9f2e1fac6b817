package com.alrono.tnk;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Fetches the store page for a package and reads the version text, which is dispatched to AIR
 * as check_version when the fetch ends, or fail_check_version with the error when it fails. The
 * store's address is the system property "tnk.store.url" when set.
 */
public class CheckMarketFunction implements FREFunction {

	String packageName;
	String softwareVersion;
	String URL;
	FREContext context;
	ProgressDialog mProgressDialog;

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i("CheckMarketFunction", "CheckMarketFunction.call");
		context = ctx;
		try {
			// This local shadows the packageName field, which stays unset.
			String packageName = args[0].getAsString();
			URL = System.getProperty("tnk.store.url",
					"https://play.google.com/store/apps/details?id=") + packageName;
			// AsyncTask.execute must be called on the UI thread, because onPreExecute and
			// onPostExecute run there.
			new FetchWebsiteData().execute();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return null;
	}

	private class FetchWebsiteData extends AsyncTask<Void, Void, Void> {

		IOException error;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is shown before the fetch. onPostExecute dismisses it even after an
			// IOException, since that exception is caught.
			mProgressDialog = new ProgressDialog(context.getActivity());
			mProgressDialog.setMessage("Loading...");
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				Log.i("URL", URL);

				Document doc = Jsoup.connect(URL).get();

				// If no ".content" element has itemprop "softwareVersion", softwareVersion keeps
				// its earlier value, which is null on the first run.
				Elements Version = doc.select(".content");

				// Takes the first element marked as the software version
				for (Element mElement : Version) {

					if (mElement.attr("itemprop").equals("softwareVersion")) {
						softwareVersion = mElement.text().trim();

						Log.i("softwareVersion", softwareVersion);
						break;
					}
				}

			} catch (IOException e) {
				e.printStackTrace();
				error = e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			mProgressDialog.dismiss();
			if (error != null) {
				context.dispatchStatusEventAsync(StatusContext.FAIL_CHECK_VERSION, error.toString());
			} else {
				context.dispatchStatusEventAsync(StatusContext.CHECK_VERSION, softwareVersion);
			}

		}
	}
}
