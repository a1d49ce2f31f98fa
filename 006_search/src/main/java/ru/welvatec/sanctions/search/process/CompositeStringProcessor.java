/*
 * Chains string processors so that each one's output feeds the next, in list order; an empty chain
 * returns its input unchanged. copyExclude builds a new chain without processors of the given
 * exact classes. It recurses into nested composites and reuses the remaining processor instances.
 */
package ru.welvatec.sanctions.search.process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CompositeStringProcessor implements StringProcessor {

	private final List<StringProcessor> processors;

	/**
	 * Позволяет объеденить несколько StringProcessor в один
	 */
	public CompositeStringProcessor(List<StringProcessor> processors) {
		this.processors = Collections.unmodifiableList(processors);
	}

	public static CompositeStringProcessor of(StringProcessor... processors) {
		return new CompositeStringProcessor(Arrays.asList(processors));
	}

	@Override
	public String process(String original) {

		String result = original;

		for (StringProcessor preprocessor : processors) {
			result = preprocessor.process(result);
		}

		return result;
	}

	public StringProcessor copyExclude(Class<? extends StringProcessor> excludeClass) {
		return copyExclude(Collections.singletonList(excludeClass));
	}

	public StringProcessor copyExclude(List<Class<? extends StringProcessor>> excludeClasses) {
		// Excluding the composite class itself excludes everything, giving a chain that passes its
		// input through unchanged.
		if (excludeClasses.contains(CompositeStringProcessor.class)) {
			return new CompositeStringProcessor(Collections.emptyList());
		}

		List<StringProcessor> processorsCopy = new ArrayList<>();

		for (StringProcessor processor : processors) {

			if (processor instanceof CompositeStringProcessor) {
				processorsCopy.add(((CompositeStringProcessor) processor).copyExclude(excludeClasses));
				continue;
			}

			// Classes are compared exactly, so subclasses of an excluded class are kept.
			if (!excludeClasses.contains(processor.getClass())) {
				processorsCopy.add(processor);
			}
		}

		return new CompositeStringProcessor(processorsCopy);
	}
}
