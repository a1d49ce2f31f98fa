/*
 * Builds one shared instance of every template when the class is first used and exposes each
 * instance as a public constant. It names one of them as the default for the single-argument
 * transliterate. It also collects all of them into a fixed, read-only list that
 * allTransliterations walks.
 */
package ru.welvatec.translitiration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.welvatec.translitiration.templates.TemplateMVD2000;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedA;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedE;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedEGu;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedEH;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedEKw;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedEQu;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedEW;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedG;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedIe;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedIeYu;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedJ;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedJe;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedJeYu;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedU;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedX;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYa;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYaC;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYaCYu;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYaCh;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYaChYu;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYaS;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYaTh;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYaW;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYaY;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYe;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYu;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYuI;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYuW;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYuYY;
import ru.welvatec.translitiration.templates.TemplateMVD2000ExtendedYuYe;
import ru.welvatec.translitiration.templates.TemplateMVD2015;
import ru.welvatec.translitiration.templates.TemplateMVD2015ExtendedBelJ;
import ru.welvatec.translitiration.templates.TemplateMVD2015ExtendedUkrainYi;
import ru.welvatec.translitiration.templates.TemplateMVD2015ExtendedY;
import ru.welvatec.translitiration.templates.TemplateSwiftRUR6;

/**
 * Holds only static state: every caller sees the same template objects.
 */
public class TransliterationTemplate {
    /**
     * Each template is constructed during class initialization, so an exception thrown while a
     * template builds its maps surfaces as ExceptionInInitializerError on first use of this class.
     */
    public static final TemplateMVD2000 TEMPLATE_MVD_2000 = new TemplateMVD2000();
    public static final TemplateMVD2000ExtendedA TEMPLATE_MVD_2000_EXTENDED_A = new TemplateMVD2000ExtendedA();
    public static final TemplateMVD2000ExtendedE TEMPLATE_MVD_2000_EXTENDED_E = new TemplateMVD2000ExtendedE();
    public static final TemplateMVD2000ExtendedEGu TEMPLATE_MVD_2000_EXTENDED_E_GU = new TemplateMVD2000ExtendedEGu();
    public static final TemplateMVD2000ExtendedEH TEMPLATE_MVD_2000_EXTENDED_E_H = new TemplateMVD2000ExtendedEH();
    public static final TemplateMVD2000ExtendedEKw TEMPLATE_MVD_2000_EXTENDED_E_KW = new TemplateMVD2000ExtendedEKw();
    public static final TemplateMVD2000ExtendedEQu TEMPLATE_MVD_2000_EXTENDED_E_QU = new TemplateMVD2000ExtendedEQu();
    public static final TemplateMVD2000ExtendedEW TEMPLATE_MVD_2000_EXTENDED_E_W = new TemplateMVD2000ExtendedEW();
    public static final TemplateMVD2000ExtendedG TEMPLATE_MVD_2000_EXTENDED_G = new TemplateMVD2000ExtendedG();
    public static final TemplateMVD2000ExtendedIe TEMPLATE_MVD_2000_EXTENDED_I_E = new TemplateMVD2000ExtendedIe();
    public static final TemplateMVD2000ExtendedIeYu TEMPLATE_MVD_2000_EXTENDED_IE_YU = new TemplateMVD2000ExtendedIeYu();
    public static final TemplateMVD2000ExtendedJ TEMPLATE_MVD_2000_EXTENDED_J = new TemplateMVD2000ExtendedJ();
    public static final TemplateMVD2000ExtendedJe TEMPLATE_MVD_2000_EXTENDED_JE = new TemplateMVD2000ExtendedJe();
    public static final TemplateMVD2000ExtendedJeYu TEMPLATE_MVD_2000_EXTENDED_JE_YU = new TemplateMVD2000ExtendedJeYu();
    public static final TemplateMVD2000ExtendedU TEMPLATE_MVD_2000_EXTENDED_U = new TemplateMVD2000ExtendedU();
    public static final TemplateMVD2000ExtendedX TEMPLATE_MVD_2000_EXTENDED_X = new TemplateMVD2000ExtendedX();
    public static final TemplateMVD2000ExtendedYa TEMPLATE_MVD_2000_EXTENDED_YA = new TemplateMVD2000ExtendedYa();
    public static final TemplateMVD2000ExtendedYaC TEMPLATE_MVD_2000_EXTENDED_YA_C = new TemplateMVD2000ExtendedYaC();
    public static final TemplateMVD2000ExtendedYaCh TEMPLATE_MVD_2000_EXTENDED_YA_CH = new TemplateMVD2000ExtendedYaCh();
    public static final TemplateMVD2000ExtendedYaChYu TEMPLATE_MVD_2000_EXTENDED_YA_CH_YU = new TemplateMVD2000ExtendedYaChYu();
    public static final TemplateMVD2000ExtendedYaCYu TEMPLATE_MVD_2000_EXTENDED_YA_C_YU = new TemplateMVD2000ExtendedYaCYu();
    public static final TemplateMVD2000ExtendedYaS TEMPLATE_MVD_2000_EXTENDED_YA_S = new TemplateMVD2000ExtendedYaS();
    public static final TemplateMVD2000ExtendedYaTh TEMPLATE_MVD_2000_EXTENDED_YA_TH = new TemplateMVD2000ExtendedYaTh();
    public static final TemplateMVD2000ExtendedYaW TEMPLATE_MVD_2000_EXTENDED_YA_W = new TemplateMVD2000ExtendedYaW();
    public static final TemplateMVD2000ExtendedYaY TEMPLATE_MVD_2000_EXTENDED_YA_Y = new TemplateMVD2000ExtendedYaY();
    public static final TemplateMVD2000ExtendedYe TEMPLATE_MVD_2000_EXTENDED_YE = new TemplateMVD2000ExtendedYe();
    public static final TemplateMVD2000ExtendedYu TEMPLATE_MVD_2000_EXTENDED_YU = new TemplateMVD2000ExtendedYu();
    public static final TemplateMVD2000ExtendedYuI TEMPLATE_MVD_2000_EXTENDED_YU_I = new TemplateMVD2000ExtendedYuI();
    public static final TemplateMVD2000ExtendedYuW TEMPLATE_MVD_2000_EXTENDED_YU_W = new TemplateMVD2000ExtendedYuW();
    public static final TemplateMVD2000ExtendedYuYe TEMPLATE_MVD_2000_EXTENDED_YU_YE = new TemplateMVD2000ExtendedYuYe();
    public static final TemplateMVD2000ExtendedYuYY TEMPLATE_MVD_2000_EXTENDED_YU_YY = new TemplateMVD2000ExtendedYuYY();

    /**
     * These four instances sit next to the 31 MVD2000 variants above and are added to
     * ALL_TEMPLATES after them.
     */
    public static final TemplateMVD2015 TEMPLATE_MVD_2015 = new TemplateMVD2015();
    public static final TemplateMVD2015ExtendedY TEMPLATE_MVD_2015_EXTENDED_Y = new TemplateMVD2015ExtendedY();
    public static final TemplateMVD2015ExtendedUkrainYi TEMPLATE_MVD_2015_EXTENDED_UKRAIN_YI = new TemplateMVD2015ExtendedUkrainYi();
    public static final TemplateMVD2015ExtendedBelJ TEMPLATE_MVD_2015_EXTENDED_BEL_J = new TemplateMVD2015ExtendedBelJ();

    /**
     * Appended last in ALL_TEMPLATES.
     */
    public static final TemplateSwiftRUR6 TEMPLATE_SWIFT_RUR6 = new TemplateSwiftRUR6();

    /**
     * This is an alias of TEMPLATE_MVD_2015, not a new instance, so it is not added to the list a
     * second time. Changing it changes what transliterate(String) returns.
     */
    public static final Template DEFAULT_TEMPLATE = TEMPLATE_MVD_2015;

    /**
     * Assigned in the static block below, which Java runs after the constants above because static
     * initializers execute in textual order. The block must stay below the constants, or it would
     * add nulls.
     */
    private static final List<Template> ALL_TEMPLATES;

    static {
        // Holds a mutable working list that is filled here and then wrapped, so nothing can change
        // it after class initialization.
        List<Template> allTemplates = new ArrayList<>();

        // Each of the 36 constants is added exactly once. A newly declared template constant must
        // also be added here, or allTransliterations will never use it.
        allTemplates.add(TEMPLATE_MVD_2000);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_A);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_E);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_E_GU);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_E_H);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_E_KW);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_E_QU);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_E_W);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_G);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_I_E);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_IE_YU);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_J);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_JE);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_JE_YU);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_U);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_X);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YA);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YA_C);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YA_CH);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YA_CH_YU);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YA_C_YU);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YA_S);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YA_TH);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YA_W);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YA_Y);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YE);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YU);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YU_I);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YU_W);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YU_YE);
        allTemplates.add(TEMPLATE_MVD_2000_EXTENDED_YU_YY);

        // Keeps the same grouping as the declarations; list order only affects iteration order,
        // not the set that allTransliterations returns.
        allTemplates.add(TEMPLATE_MVD_2015);
        allTemplates.add(TEMPLATE_MVD_2015_EXTENDED_Y);
        allTemplates.add(TEMPLATE_MVD_2015_EXTENDED_UKRAIN_YI);
        allTemplates.add(TEMPLATE_MVD_2015_EXTENDED_BEL_J);

        allTemplates.add(TEMPLATE_SWIFT_RUR6);

        // Wrapping makes the list reject add and remove; the template objects inside are still the
        // shared constants.
        ALL_TEMPLATES = Collections.unmodifiableList(allTemplates);
    }

    /**
     * Returns the same unmodifiable list object on every call, in insertion order.
     */
    public static List<Template> getAllTemplates() {
        return ALL_TEMPLATES;
    }
}
