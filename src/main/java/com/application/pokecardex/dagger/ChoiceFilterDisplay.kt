package com.application.pokecardex.dagger

/**
 * Enum pour définir les choix possible dans le filtre
 */
enum class ChoiceFilterDisplay {
    /**
     * The saved value from PreferencesManager.choiceDisplayFilter becomes the first value of the
     * filter subject.
     */
    ALL_CARDS,
    ALL_MISSING,
    MISSING_NORMALE_OR_REVERSE,
    MISSING_NORMALE,
    MISSING_REVERSE,
    COLLECTION,
    GRADED,
    ALTERNATE_VERSIONS
}
