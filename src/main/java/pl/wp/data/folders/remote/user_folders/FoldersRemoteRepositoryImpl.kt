/*
 * Sends folder add and edit requests to the mobile labels path through a Retrofit endpoint
 * interface. Each repository method passes its request body straight through and returns whatever
 * the endpoint yields.
 */
package pl.wp.data.folders.remote.user_folders

import pl.wp.data.base.remote.DefaultEndpointsCreator
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.PUT

class FoldersRemoteRepositoryImpl internal constructor(endpointsCreator: DefaultEndpointsCreator) : FoldersRemoteRepository {
    /**
     * Delegated through the creator, so the endpoint proxy comes from createLazy rather than the
     * constructor.
     */
    private val endpoints by endpointsCreator.createLazy(FoldersEndpoints::class)

    override suspend fun editFolder(editFolderRequest: EditFolderRequest) {
        // Retrofit raises errors and HTTP failures as exceptions to the caller.
        endpoints.editFolder(editFolderRequest)
    }

    override suspend fun addFolder(addFolderRequest: AddFolderRequest): AddFolderResult {
        return endpoints.addFolder(addFolderRequest)
    }

    interface FoldersEndpoints {
        @PATCH("/api/v1/mobile/labels")
        suspend fun editFolder(@Body editFolderRequest: EditFolderRequest)

        /**
         * Shares the edit path; only the HTTP method tells add and edit apart.
         */
        @PUT("/api/v1/mobile/labels")
        suspend fun addFolder(@Body addFolderRequest: AddFolderRequest): AddFolderResult
    }
}
