package model;

/** What the diffuser hint suggests; the tooltips go by this order (0 add, 1 remove). */
public enum DiffuserAction {
	ADD_DIFFUSER,
	REMOVE_DIFFUSER,
	DO_NOTHING
}
