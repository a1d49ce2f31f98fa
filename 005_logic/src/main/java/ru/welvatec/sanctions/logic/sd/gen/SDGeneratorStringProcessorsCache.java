/*
 * Creates one instance of each string processor per cache and hands out the same instance on every
 * call, so all code sharing a cache reuses them. The two default lists wrap those same instances:
 * the before-template list holds only the upper-case processor, and the after-template list holds
 * only the duplicate-word remover.
 */
package ru.welvatec.sanctions.logic.sd.gen;

import java.util.Collections;
import java.util.List;

import ru.welvatec.sanctions.search.process.RemoveDuplicatedWordsProcessor;
import ru.welvatec.sanctions.search.process.RemoveInBracketsContentProcessor;
import ru.welvatec.sanctions.search.process.RemoveSpacesProcessor;
import ru.welvatec.sanctions.search.process.StringProcessor;
import ru.welvatec.sanctions.search.process.ToUpperCaseStringProcessor;

public class SDGeneratorStringProcessorsCache {

    /**
     * Returns its input unchanged.
     */
    private final StringProcessor dummyProcessor = from -> from;
    private final RemoveSpacesProcessor removeSpacesProcessor = new RemoveSpacesProcessor();
    private final ToUpperCaseStringProcessor toUpperCaseStringProcessor = new ToUpperCaseStringProcessor();
    private final RemoveInBracketsContentProcessor removeInBracketsContentProcessor = new RemoveInBracketsContentProcessor();
    private final RemoveDuplicatedWordsProcessor removeDuplicatedWordsProcessor = new RemoveDuplicatedWordsProcessor();
    /**
     * Collections.singletonList gives fixed one-element lists, so callers cannot add or remove
     * processors through them.
     */
    private final List<StringProcessor> defaultBeforeTemplateProcessors = Collections.singletonList(toUpperCaseStringProcessor);
    private final List<StringProcessor> defaultAfterTemplateProcessors = Collections.singletonList(removeDuplicatedWordsProcessor);

    public StringProcessor getDummyProcessor() {
        return dummyProcessor;
    }

    public RemoveSpacesProcessor getRemoveSpacesProcessor() {
        return removeSpacesProcessor;
    }

    public ToUpperCaseStringProcessor getToUpperCaseStringProcessor() {
        return toUpperCaseStringProcessor;
    }

    public RemoveInBracketsContentProcessor getRemoveInBracketsContentProcessor() {
        return removeInBracketsContentProcessor;
    }

    public RemoveDuplicatedWordsProcessor getRemoveDuplicatedWordsProcessor() {
        return removeDuplicatedWordsProcessor;
    }

    /**
     * Returns the shared list itself; its only element is the object returned by
     * getToUpperCaseStringProcessor.
     */
    public List<StringProcessor> getDefaultBeforeTemplateProcessors() {
        return defaultBeforeTemplateProcessors;
    }

    public List<StringProcessor> getDefaultAfterTemplateProcessors() {
        return defaultAfterTemplateProcessors;
    }
}
