package cn.zenvalix.ningbogkm.Data;

import android.annotation.SuppressLint;

import java.io.File;

@SuppressLint("SdCardPath")
public class fileClass {

	public boolean fileIsExists(boolean ss) {
		try {
			File f = new File("/data/data/cn.zenvalix.ningbogkm/databases/zenvaLix.db");
			if (!f.exists()) {
				ss = false;
			} else {
				ss = true;
			}
		} catch (Exception e) {
			ss = false;
		}
		return ss;
	}

}
