/*
 * Builds the application's service beans from the injected DataSource and the pb.* properties.
 * Both DAOs share the one DataSource. The context factory is async or sync depending on the
 * pb.async-update settings. An in-memory HTTP exchange repository is also defined for actuator.
 * Field injection fills the fields before the @Bean methods run.
 */
package ru.welvatec.sanctions;

import java.nio.file.Path;
import java.util.Optional;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.actuate.web.exchanges.HttpExchangeRepository;
import org.springframework.boot.actuate.web.exchanges.InMemoryHttpExchangeRepository;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.document.SanctionsDocumentDAO;
import ru.welvatec.sanctions.logic.context.SanctionsContextFactory;
import ru.welvatec.sanctions.logic.context.SanctionsContextFactoryAsync;
import ru.welvatec.sanctions.logic.context.SanctionsContextFactorySync;
import ru.welvatec.sanctions.logic.context.SanctionsContextSettings;

@Configuration
public class SanctionsSearchConfiguration {

    @Autowired
    private DataSource dataSource;

    @Value("${pb.work-folder-path}")
    private Path workFolderPath;

    @Value("${pb.async-update.enabled}")
    private Boolean asyncUpdate;

    @Value("${pb.async-update.period}")
    private Integer asyncUpdatePeriod;

    @Bean
    public SanctionsConfigDAO configDAO() {
        return new SanctionsConfigDAO(dataSource);
    }

    @Bean
    public SanctionsDocumentDAO documentDAO() { return new SanctionsDocumentDAO(dataSource); }

    @Bean
    public SanctionsContextFactory contextFactory() {
        // Both factory variants get the same settings: the configured work folder and a flag that
        // is always true.
        var settings = new SanctionsContextSettings(workFolderPath, true);
        // Boolean.TRUE.equals treats a null property value as false, so only an explicit true
        // selects the async factory.
        if (Boolean.TRUE.equals(asyncUpdate)) {
            // A null period falls back to 30; the unit is decided by SanctionsContextFactoryAsync.
            var updatePeriod = Optional.ofNullable(asyncUpdatePeriod).orElse(30);
            return new SanctionsContextFactoryAsync(settings, dataSource, updatePeriod);
        } else {
            return new SanctionsContextFactorySync(settings, dataSource);
        }
    }

    /**
     * Keeps recent HTTP exchanges in memory for the actuator httpexchanges endpoint, so they are
     * lost on restart.
     */
    @Bean
    public HttpExchangeRepository httpExchangeRepository() {
        return new InMemoryHttpExchangeRepository();
    }

}
