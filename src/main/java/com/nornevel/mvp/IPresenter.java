/*
 * A two-call contract, init and clean, with no arguments and no results.
 */
package com.nornevel.mvp;

public interface IPresenter {

	void init();

	void clean();
}
