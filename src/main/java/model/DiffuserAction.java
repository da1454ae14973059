package model;

/** What the diffuser hint suggests. */
public enum DiffuserAction {
	DO_NOTHING,
	ADD_DIFFUSER,
	REMOVE_DIFFUSER
}
