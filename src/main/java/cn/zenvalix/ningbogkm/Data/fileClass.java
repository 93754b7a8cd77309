/*
 * Reports whether the app's database file exists at its fixed path; the argument's value is
 * ignored and any exception counts as absent.
 */
package cn.zenvalix.ningbogkm.Data;

import android.annotation.SuppressLint;

import java.io.File;

@SuppressLint("SdCardPath")
public class fileClass {

	public boolean fileIsExists(boolean exists) {
		try {
			File f = new File("/data/data/cn.zenvalix.ningbogkm/databases/zenvaLix.db");
			if (!f.exists()) {
				exists = false;
			} else {
				exists = true;
			}
		} catch (Exception e) {
			exists = false;
		}
		return exists;
	}

}
