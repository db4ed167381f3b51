/*
 * Fills the launch screen with a HuliShipinFragment, put straight into android.R.id.content
 * without a layout file.
 */
package com.garvalia.activity.init;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvalia.fragment.init.HuliShipinFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager, and replacing it
        // here would throw that restored state away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, HuliShipinFragment.newInstance()).commit();
        }
    }
}
