package pl.wp.pocztao2.utils;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

// Hilt's wrapper of UtilsUI's non-public entry point, in the form of its generated code.
@OriginatingElement(
    topLevelClass = UtilsUI.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_UtilsUI_UiUtilsEntryPoint extends UtilsUI.UiUtilsEntryPoint {
}
