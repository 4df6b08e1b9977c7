package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.downloads;

import java.io.File;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;

/**
 * Where downloaded attachments are written, remembered per file URL.
 */
public interface IDownloadsPersistenceManager extends IPersistenceManager {

    void saveFileRegister(String fileUrl, String fileName);

    /**
     * The file a download of fileUrl goes to: the earlier one when it still exists, else a free
     * name in the downloads folder.
     */
    File resolveDownloadFile(String fileUrl, String fileName);
}
