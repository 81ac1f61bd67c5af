package app.valtenix.ui

/** The sides of the pet translator; OTHER is the person. */
enum class PetType { CAT, DOG, OTHER }
