/*
 * Stand-in for the ID-card camera library (com.qdym.idcardcode), which no registry serves. There is
 * no camera or recognition here: the screen closes at once without a result, and the caller keeps
 * the typed ID number.
 */
package com.qdym.idcardcode.activity;

import android.app.Activity;
import android.os.Bundle;

public class PhotographActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
