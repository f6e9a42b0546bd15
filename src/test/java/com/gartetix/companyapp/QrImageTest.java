/*
 * Confirms that the first MainActivity start copies the bundled erwei.png asset into App's storage
 * folder byte for byte; the file must not exist before setup.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;

import static org.junit.Assert.*;

/** The first start copies the bundled QR image to App's storage folder. */
public class QrImageTest extends AppCase {

	@Test
	public void firstStartStoresTheQrImage() throws Exception {
		// The storage directory string is joined straight to the file name, so it must end with a
		// separator.
		File qr = new File(App.getInstance().getStorageDir() + "erwei.png");
		assertFalse(qr.exists());
		Robolectric.buildActivity(MainActivity.class).setup();
		assertArrayEquals(RuntimeEnvironment.getApplication().getAssets().open("erwei.png").readAllBytes(),
				new FileInputStream(qr).readAllBytes());
	}
}
