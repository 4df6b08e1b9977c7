package pl.wp.tools.components;

/**
 * The list that a cell is bound in, handed to the cell and its elements when they bind.
 */
public interface IRefreshable {
}
