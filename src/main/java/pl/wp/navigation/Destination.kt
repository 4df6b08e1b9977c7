/*
 * Defines the app's navigation destinations as string route templates with {name} placeholders,
 * plus several serializable nested types that carry their data as fields instead of a route
 * string. Screens whose route has placeholders expose an arguments list for registering the
 * destination and a builder that fills the placeholders. UpsertFolder also reads its values back
 * from a NavBackStackEntry. Placeholder names come from private constants, so a route template and
 * its builder stay consistent only while both use the same constant.
 */
package pl.wp.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import kotlinx.serialization.Serializable
import pl.wp.navigation.data.FolderIdArg

/**
 * Each subclass fixes its route at construction; the serializable types below are nested here but
 * do not extend this class.
 */
sealed class Destination(val route: String) {

    data object Home : Destination(route = "home")

    data object FolderLimit : Destination(route = "folder/limit") {
        /**
         * The route has no placeholders, so it is returned unchanged as the navigable route.
         */
        fun createRoute(): String = route
    }

    @Serializable
    data object Mailings {
        /**
         * Fixed name returned in place of the default data-object string.
         */
        override fun toString(): String {
            return "Mailings"
        }
    }

    @Serializable
    data object Premium {
        override fun toString(): String {
            return "Premium"
        }
    }

    /**
     * Both IDs sit in the query part, so the path stays "folder/upsert" whether or not they are
     * set.
     */
    data object UpsertFolder : Destination(
        route = "$ROUTE_IDENTIFIER_FOLDER/$ROUTE_IDENTIFIER_UPSERT_FOLDER" +
                "?$ROUTE_IDENTIFIER_FOLDER_ID={$ROUTE_IDENTIFIER_FOLDER_ID}" +
                "&$ROUTE_IDENTIFIER_PARENT_FOLDER_ID={$ROUTE_IDENTIFIER_PARENT_FOLDER_ID}"
    ) {

        /**
         * Both arguments are nullable strings, even though callers work with Int IDs.
         */
        val arguments = listOf(
            navArgument(ROUTE_IDENTIFIER_FOLDER_ID) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(ROUTE_IDENTIFIER_PARENT_FOLDER_ID) {
                type = NavType.StringType
                nullable = true
            },
        )

        /**
         * A missing argument or any text that is not an integer yields null.
         */
        fun getFolderId(navBackStackEntry: NavBackStackEntry): Int? {
            return navBackStackEntry.arguments?.getString(ROUTE_IDENTIFIER_FOLDER_ID)?.toIntOrNull()
        }

        fun getParentFolderId(navBackStackEntry: NavBackStackEntry): Int? {
            return navBackStackEntry.arguments?.getString(ROUTE_IDENTIFIER_PARENT_FOLDER_ID)?.toIntOrNull()
        }

        /**
         * A null ID becomes the text "null": routeWithIds(5, null) gives
         * "folder/upsert?folderId=5&parentFolderId=null", and getParentFolderId then returns null
         * because "null".toIntOrNull() is null.
         */
        fun routeWithIds(folderId: Int?, parentFolderId: Int?): String {
            return route.replace(
                oldValue = "{$ROUTE_IDENTIFIER_FOLDER_ID}",
                newValue = folderId.toString()
            ).replace(
                oldValue = "{$ROUTE_IDENTIFIER_PARENT_FOLDER_ID}",
                newValue = parentFolderId.toString()
            )
        }
    }

    @Serializable
    data class Conversation(val conversationId: String)

    @Serializable
    data class AttachmentPreview(val conversationId: String)

    /**
     * The literal "draftId" in this route must match ROUTE_IDENTIFIER_DRAFT_ID, or
     * routeWithDraftId leaves the placeholder in place.
     */
    data object ComposerDraft : Destination(route = "composer?draftId={draftId}") {

        val arguments = listOf(
            navArgument(ROUTE_IDENTIFIER_DRAFT_ID) {
                type = NavType.StringType
            }
        )

        /**
         * The draft ID is inserted exactly as given, with no encoding.
         */
        fun routeWithDraftId(draftId: String): String = route.replace(
            oldValue = "{$ROUTE_IDENTIFIER_DRAFT_ID}",
            newValue = draftId,
        )

        private const val ROUTE_IDENTIFIER_DRAFT_ID: String = "draftId"
    }

    @Serializable
    data class DraftSendError(val draftId: String)

    @Serializable
    data class ClearFolder(val folderId: FolderIdArg)

    /**
     * Uses its own private folderId constant, which shadows the outer one of the same value.
     */
    data object DeleteFolder : Destination(route = "folder/delete?folderId={folderId}") {

        val arguments = listOf(
            navArgument(ROUTE_IDENTIFIER_FOLDER_ID) {
                type = NavType.StringType
            }
        )

        fun routeWithFolderId(folderId: Int): String = route.replace(
            oldValue = "{$ROUTE_IDENTIFIER_FOLDER_ID}",
            newValue = folderId.toString(),
        )

        private const val ROUTE_IDENTIFIER_FOLDER_ID = "folderId"
    }

    sealed class Invoice(route: String) : Destination(route) {

        /**
         * The path uses constants from Destination's companion, and the query uses constants from
         * Invoice's companion.
         */
        data object InvoiceDetails : Invoice(
            route = "$ROUTE_IDENTIFIER_HOME/$ROUTE_IDENTIFIER_INVOICE/$ROUTE_IDENTIFIER_DETAILS" +
                    "?$ROUTE_IDENTIFIER_MAIL_ID={$ROUTE_IDENTIFIER_MAIL_ID}" +
                    "&$ROUTE_IDENTIFIER_INVOICE_ID={$ROUTE_IDENTIFIER_INVOICE_ID}",
        )

        data object InvoicePayment : Invoice(
            route = "$ROUTE_IDENTIFIER_HOME/$ROUTE_IDENTIFIER_INVOICE/$ROUTE_IDENTIFIER_INVOICE_PAYMENT" +
                    "?$ROUTE_IDENTIFIER_MAIL_ID={$ROUTE_IDENTIFIER_MAIL_ID}" +
                    "&$ROUTE_IDENTIFIER_INVOICE_ID={$ROUTE_IDENTIFIER_INVOICE_ID}"
        )

        /**
         * Both IDs are non-nullable, so each must be present in the route for these screens.
         */
        val arguments = listOf(
            navArgument(ROUTE_IDENTIFIER_MAIL_ID) {
                type = NavType.StringType
                nullable = false
            },
            navArgument(ROUTE_IDENTIFIER_INVOICE_ID) {
                type = NavType.StringType
                nullable = false
            }
        )

        /**
         * Shared by both subclasses; for example, routeWithIds("m1", "i2") on InvoicePayment gives
         * "home/invoice/payment?mailId=m1&invoiceId=i2".
         */
        fun routeWithIds(mailId: String, invoiceId: String): String {
            return route.replace(
                oldValue = "{$ROUTE_IDENTIFIER_MAIL_ID}",
                newValue = mailId
            ).replace(
                oldValue = "{$ROUTE_IDENTIFIER_INVOICE_ID}",
                newValue = invoiceId
            )
        }

        companion object {

            private const val ROUTE_IDENTIFIER_MAIL_ID: String = "mailId"
            private const val ROUTE_IDENTIFIER_INVOICE_ID: String = "invoiceId"
        }
    }

    /**
     * Path and query names shared by the route templates above; nested types can read them because
     * they are private to Destination.
     */
    companion object {

        private const val ROUTE_IDENTIFIER_FOLDER: String = "folder"
        private const val ROUTE_IDENTIFIER_FOLDER_ID: String = "folderId"
        private const val ROUTE_IDENTIFIER_PARENT_FOLDER_ID: String = "parentFolderId"
        private const val ROUTE_IDENTIFIER_UPSERT_FOLDER: String = "upsert"
        private const val ROUTE_IDENTIFIER_DETAILS: String = "details"
        private const val ROUTE_IDENTIFIER_HOME: String = "home"
        private const val ROUTE_IDENTIFIER_INVOICE: String = "invoice"
        private const val ROUTE_IDENTIFIER_INVOICE_PAYMENT: String = "payment"
    }
}
