/*
 * Contract for list cells: a type that picks the layout and view slot, attached data, and view
 * creation and rebinding.
 */
package pl.wp.tools.components.cells;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.wp.tools.components.IRefreshable;

public interface IXdCell {

    int getType();

    Object getData2();

    View bindView(View convertView, LayoutInflater inflater, IRefreshable refreshable);

    View createView(LayoutInflater inflater, IRefreshable refreshable, ViewGroup parent);
}
