package com.velmemex.base.share;

/**
 * The share screen under the name the home module starts; the same as the app's.
 */
public class ShareActivity extends com.velmemex.educationapp.share.ShareActivity {
}
