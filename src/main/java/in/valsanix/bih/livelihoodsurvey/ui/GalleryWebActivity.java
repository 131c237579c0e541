package in.valsanix.bih.livelihoodsurvey.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.valsanix.bih.livelihoodsurvey.db.WebServiceHelper;
import in.valsanix.bih.livelihoodsurvey.util.GlobalVariables;

/**
 * The service's report page of the surveys that it holds for the current VO, served beside the
 * web service.
 */
public class GalleryWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String serviceDir = WebServiceHelper.SERVICEURL.substring(0, WebServiceHelper.SERVICEURL.lastIndexOf('/') + 1);
        webView.loadUrl(serviceDir + "SurveyReport.aspx?VO_ID=" + Uri.encode(GlobalVariables.VO_ID));
    }
}
