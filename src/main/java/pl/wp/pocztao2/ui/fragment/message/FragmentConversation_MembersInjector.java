/*
 * Static setters, one per dependency, that each assign a single field of an existing
 * FragmentConversation without checking the value. Several method names differ from the fields
 * they write, so a renamed field needs its matching setter updated by hand. The setters do not
 * depend on each other, so their order does not matter.
 */
package pl.wp.pocztao2.ui.fragment.message;

import pl.wp.domain.feature.folders.GetCurrentMainFolderId;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.messages.CloseMessageListWithLabelChange;
import pl.wp.pocztao2.ui.message.generator.ViewCellsGeneratorCreator;
import pl.wp.pocztao2.ui.notifications.snackbars.SnackbarProviderFactory;
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast;
import pl.wp.ui_shared.commons.CoroutineDispatchers;
import pl.wp.ui_shared.theme.GetBrandColors;

public abstract class FragmentConversation_MembersInjector {
  public static void injectCloseMessageListWithLabelChange(FragmentConversation fragmentConversation,
      CloseMessageListWithLabelChange closeMessageListWithLabelChange) {
    // Writes the closeWithLabelChange field, not a field named after the method.
    fragmentConversation.closeWithLabelChange = closeMessageListWithLabelChange;
  }

  public static void injectCoroutineDispatchers(FragmentConversation fragmentConversation,
      CoroutineDispatchers coroutineDispatchers) {
    fragmentConversation.coroutineDispatchers = coroutineDispatchers;
  }

  public static void injectBrandColors(FragmentConversation fragmentConversation,
      GetBrandColors getBrandColors) {
    // Writes the getBrandColors field; the method name drops the get prefix.
    fragmentConversation.getBrandColors = getBrandColors;
  }

  public static void injectCurrentMainFolderId(FragmentConversation fragmentConversation,
      GetCurrentMainFolderId getCurrentMainFolderId) {
    // Writes the getCurrentMainFolderId field, which holds a folder-id provider object, not an id.
    fragmentConversation.getCurrentMainFolderId = getCurrentMainFolderId;
  }

  public static void injectInfoToast(FragmentConversation fragmentConversation,
      InfoToast infoToast) {
    fragmentConversation.infoToast = infoToast;
  }

  public static void injectSnackbarProviderFactory(FragmentConversation fragmentConversation,
      SnackbarProviderFactory snackbarProviderFactory) {
    fragmentConversation.snackbarProviderFactory = snackbarProviderFactory;
  }

  public static void injectViewCellsGeneratorCreator(FragmentConversation fragmentConversation,
      ViewCellsGeneratorCreator viewCellsGeneratorCreator) {
    fragmentConversation.viewCellsGeneratorCreator = viewCellsGeneratorCreator;
  }
}
