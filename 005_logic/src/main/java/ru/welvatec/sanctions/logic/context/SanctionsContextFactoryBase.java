/*
 * Base for context factories that holds the settings, the data source and a volatile cached
 * context that subclasses fill in. The constructor stores its arguments and then prepares the work
 * folder. It creates the folder if it is missing, or otherwise clears its contents. An IO failure
 * in either branch becomes SanctionsException, so no factory exists without a work folder that was
 * just created or emptied.
 */
package ru.welvatec.sanctions.logic.context;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;

import ru.welvatec.sanctions.commons.exception.SanctionsException;

/**
 * Базовый класс для создания {@link SanctionsContext}
 */
public abstract class SanctionsContextFactoryBase
        implements SanctionsContextFactory {

    /** Настройки, используемые для создания контекста */
    protected final SanctionsContextSettings settings;
    /** Источник данных */
    protected final DataSource dataSource;
    /** Закэшированный контекст */
    protected volatile SanctionsContext context;

    protected SanctionsContextFactoryBase(SanctionsContextSettings settings, DataSource dataSource) {
        // Сохраняем входящие аргументы
        this.settings = settings;
        this.dataSource = dataSource;
        // Проверяем доступность рабочей папки
        Path workFolderPath = settings.getWorkFolderPath();
        if (!Files.exists(workFolderPath)) {
            try {
                // This also creates any missing parent directories.
                Files.createDirectories(workFolderPath);
            } catch (IOException e) {
                throw new SanctionsException("Рабочая директории не существует и " +
                        "при попытке ее создать возникла ошибка", e);
            }
        } else {
            try {
                // This deletes everything inside the folder but keeps the folder itself. Files
                // from earlier runs are lost whenever a factory is constructed.
                FileUtils.cleanDirectory(workFolderPath.toFile());
            } catch (IOException e) {
                throw new SanctionsException("Ошибка при очистке рабочей директории", e);
            }
        }
    }

}
