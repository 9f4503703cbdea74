/*
 * Shows a non-cancelable, full-window dialog that loads a GDPR page into a WebView and records the
 * user's agree or disagree choice. onCreate sets the content margins from the orientation
 * requested by e.b, wires both buttons to agree, and sets e.g_2 to true. agree clears e.g_2 again
 * on both of its dismiss paths. When consent is actually recorded, agree stores the choice in g.d
 * and g.e and under the keys agree_policy and confirm_gdpr in Stores.b, then calls e.f or e.g.
 */
package com.galrotix.sdk.plugin;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galrotix.sdk.R;
import com.galrotix.sdk.a.ScreenUtils;

public class WebDialog extends Dialog {

    private WebView webView;

    private View progressBar;

    private LinearLayout rootView;

    private View disagreeButton;

    private View agreeButton;

    /**
     * Replaced in onCreate by the address built from g.O and g.f, before anything is loaded.
     */
    private String url = "";

    public WebDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galrotix_protocol_dialog);
        // Both margins start at 24 and pass through ScreenUtils.a with the dialog context before
        // use.
        int vMargin = 24;
        int hMargin = 24;
        // Without e.b the orientation switch is skipped and both margins stay 24.
        if(e.b!=null){
            int or = e.b.getRequestedOrientation();

            // Requested landscape widens the horizontal margin to 32, portrait widens the vertical
            // margin to 32, and any other value keeps 24 and 24.
            switch (or) {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    hMargin = 32;
                    vMargin = 24;
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    hMargin = 24;
                    vMargin = 32;
                    break;
            }
        }

        hMargin = ScreenUtils.a(getContext(), hMargin);
        vMargin = ScreenUtils.a(getContext(), vMargin);
        rootView = findViewById(R.id.galrotix_rootView);
        // The cast requires rootView's layout params to be RelativeLayout.LayoutParams, otherwise
        // onCreate throws ClassCastException.
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) rootView
                .getLayoutParams();
        // The horizontal value sets left and right, the vertical value top and bottom; a landscape
        // request gives 32 at the sides and 24 at top and bottom before ScreenUtils.a.
        l.setMargins(hMargin, vMargin, hMargin, vMargin);
        progressBar = findViewById(R.id.galrotix_progressbar);
        disagreeButton = findViewById(R.id.galrotix_disagree);
        agreeButton = findViewById(R.id.galrotix_agree);

        // Both buttons route to agree, with disagree passing false.
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree(false);
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree(true);
            }
        });

        webView = findViewById(R.id.galrotix_webView);
        // When the page finishes, the progress view is set to GONE and the WebView is made
        // visible.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.setBackgroundColor(Color.WHITE);
        // g.O forms part of the host and g.f the page name under /res/gdpr/.
        url = "http://img."+g.O+"/res/gdpr/"+g.f + ".html";
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // The back key does not close the dialog, so the buttons are the way out.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set only after all setup has succeeded; agree resets it to false before each dismiss.
        e.g_2 = true;
    }

    @Override
    public void show() {
        // Window attributes are applied after super.show(), once the window exists. They stretch
        // the window to full width and height, anchored at the bottom, and the decor padding is
        // removed so the margins from onCreate are the only inset.
        super.show();
        WindowManager.LayoutParams wml = getWindow().getAttributes();
        wml.gravity = Gravity.BOTTOM;
        wml.width = WindowManager.LayoutParams.MATCH_PARENT;
        wml.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(wml);
    }

    /**
     * When g.c is true and g.q is 0, the call only clears e.g_2 and dismisses, storing nothing and
     * calling neither e.f nor e.g. If anything throws, it is logged through d.a and dismiss is
     * skipped, so the dialog stays open.
     */
    public void agree(boolean agree) {
        try {
            if (g.c && g.q == 0) {
                e.g_2 = false;
                dismiss();
                return;
            }
            // The choice goes to memory first and is then persisted; g.e becomes true whichever
            // button was pressed.
            g.d = agree;
            Stores.b.a("agree_policy", g.d);
            g.e = true;
            Stores.b.a("confirm_gdpr", g.e);
            // e.f runs on agree and e.g on disagree, both before the e.d_3 notification.
            if (agree) {
                e.f();
            } else {
                e.g();
            }
            // e.d_3 is notified only when g.R is set and e.d_3 is non-null.
            if (g.R && e.d_3 != null) {
                e.d_3.onCall();
            }
            com.galrotix.sdk.a.d.b("gdpr set confirm_gdpr=" + g.e + ",agree=" + g.d);
            e.g_2 = false;
            dismiss();
        } catch (Exception e) {
            com.galrotix.sdk.a.d.a(e);
        }
    }
}
