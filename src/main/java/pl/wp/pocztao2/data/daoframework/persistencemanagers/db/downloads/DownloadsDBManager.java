/*
 * Keeps, in a Realm table, the name each download URL was saved under, and picks the file a
 * download goes to in a shared downloads folder. saveFileRegister records a URL's name;
 * resolveDownloadFile reads it back to reuse that file while it still exists, or else picks a name
 * no existing file uses. Both open the inherited realm for one call and close it in finally, and
 * both are synchronized on the instance so their calls don't overlap.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.downloads;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.Date;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.ARealmDbManager;
import pl.wp.pocztao2.data.model.realm.DownloadedFileRegister;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.file.NormalizeFileNameKt;
import pl.wp.scriptorium.ScriptoriumExtensions;

public class DownloadsDBManager extends ARealmDbManager implements IDownloadsPersistenceManager {
    public DownloadsDBManager(RealmInitializer realmInitializer, GetUserLoginFromLocal getUserLoginFromLocal) {
        super(realmInitializer, getUserLoginFromLocal);
    }

    /**
     * Any error goes to handleError rather than to the caller; copyToRealmOrUpdate overwrites a
     * stored register with the same primary key rather than adding a second one.
     */
    @Override
    public synchronized void saveFileRegister(String fileUrl, String fileName) {
        try {
            openRealm();
            DownloadedFileRegister downloadedFileRegister = new DownloadedFileRegister();
            downloadedFileRegister.setUrl(fileUrl);
            downloadedFileRegister.setName(fileName);
            downloadedFileRegister.setUpdatedAt(new Date());
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(downloadedFileRegister);
            realm.commitTransaction();
        } catch (Throwable e) {
            handleError(e);
        } finally {
            closeRealm();
        }
    }

    /**
     * There is no catch here, so Realm or storage errors reach the caller, while finally still
     * closes the realm.
     */
    @Override
    public synchronized File resolveDownloadFile(String fileUrl, String fileName) {
        try {
            openRealm();
            File downloadsDirectory = getDownloadsDirectory();
            String registeredFileName = findFileNameByUrl(fileUrl);
            File downloadFile;
            if (TextUtils.isEmpty(registeredFileName)) {
                downloadFile = buildTargetFile(NormalizeFileNameKt.sanitizeFileName(fileName), downloadsDirectory);
            } else {
                downloadFile = new File(downloadsDirectory, NormalizeFileNameKt.sanitizeFileName(registeredFileName));
            }
            boolean fileExists = downloadFile.exists();
            // A known URL whose file is still on disk gets that same file back. For a known URL
            // whose file was deleted, downloadFile does not exist, so findUniqueFile returns it
            // unchanged and the old name is reused.
            if (Utils.isNotNullOrEmpty(registeredFileName) && fileExists) {
                return downloadFile;
            }
            File result = findUniqueFile(downloadFile, fileName, downloadsDirectory);
            return result;
        } finally {
            closeRealm();
        }
    }

    public final File getDownloadsDirectory() {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/poczta o2/");
        if (!downloadsDir.exists()) {
            downloadsDir.mkdirs();
        }
        return downloadsDir;
    }

    /**
     * The caller must already have opened the realm; a URL with no register gives null.
     */
    public final String findFileNameByUrl(String fileUrl) {
        DownloadedFileRegister downloadedFileRegister = (DownloadedFileRegister) realm.where(DownloadedFileRegister.class)
                .equalTo("url", fileUrl)
                .findFirst();
        return downloadedFileRegister != null ? downloadedFileRegister.getName() : null;
    }

    /**
     * A null or empty name falls back to a fixed default name.
     */
    public final File buildTargetFile(String fileName, File downloadsDir) {
        String targetFileName = TextUtils.isEmpty(fileName) ? "załącznik" : fileName;
        return new File(downloadsDir, targetFileName);
    }

    // Appends an increasing number to the name until no file with that name exists
    public final File findUniqueFile(File downloadFile, String fileName, File downloadsDir) {
        try {
            int i = 0;
            File uniqueFile = downloadFile;
            String baseName = buildTargetFile(NormalizeFileNameKt.sanitizeFileName(fileName), downloadsDir).getName();
            // Numbered names are built from the sanitized requested name, not the registered one;
            // if downloadFile is already free, it is returned with i still 0.
            while (uniqueFile.exists()) {
                i++;
                uniqueFile = new File(downloadsDir, Utils.numberedFileName(i, baseName));
            }
            return uniqueFile;
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, this);
            return null;
        }
    }
}
