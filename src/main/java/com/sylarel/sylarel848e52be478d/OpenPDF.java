package com.sylarel.sylarel848e52be478d;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

public class OpenPDF extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.openpdf);
		WebView pdfView = (WebView) findViewById(R.id.pdfview);
		pdfView.getSettings().setJavaScriptEnabled(true);
		// A web view draws no PDF itself, so it shows the document through a viewer's page.
		String link = getIntent().getStringExtra("websiteLink");
		// The link is encoded so that its own query and ampersands stay inside the url parameter.
		pdfView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(link));
	}
}
