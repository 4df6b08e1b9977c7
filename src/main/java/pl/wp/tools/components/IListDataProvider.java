package pl.wp.tools.components;

import java.util.List;

/**
 * Supplies the cells (IXdCell) that a list shows; read again on every reload.
 */
public interface IListDataProvider {

    List getData();
}
