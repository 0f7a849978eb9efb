package renviVik;

import java.io.IOException;

public class ResourceLoaderImpl implements ResourceLoader {
   @Override
   public Resource2<?> createResource(String path, ResourceLocator clientUrl) throws IOException {
      return path != null ? new ResourceLocation2(path, clientUrl) : new ResourceLocation2(clientUrl);
   }
}
