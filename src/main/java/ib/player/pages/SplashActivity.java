package ib.player.pages;

import androidx.appcompat.app.AppCompatActivity;

/** The splash screen; its exit callback (MultiAdapter.c) closes the app. */
public class SplashActivity extends AppCompatActivity {
}
